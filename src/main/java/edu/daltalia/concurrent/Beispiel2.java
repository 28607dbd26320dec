package edu.daltalia.concurrent;

/**
 * Starts the RunBsp variants one after another: each sums cos(i) for i in [0, n*anzahl)
 * on n threads and, where it keeps the partial sums, prints their total.
 */
public class Beispiel2 {
	/**
	 * Written by the RunBsp2 threads and read only after starte has joined them all.
	 */
	static double globaleSumme=0.0;

	public static void main(String[] args) {
		int n=4;
		int anzahl=250000;

		// RunBsp1: die Teilsummen werden nur ausgegeben
		Thread[] th1=new Thread[n];
		for (int i=0; i<n; i++) {
			// Thread i sums [i*anzahl, (i+1)*anzahl). With n=4 and anzahl=250000 the ranges cover
			// 0 to 1000000 without overlap.
			th1[i]=new Thread(new RunBsp1(i, i*anzahl, (i+1)*anzahl));
		}
		starte(th1);

		// RunBsp1a: die Teilsummen werden nach join eingesammelt
		RunBsp1a[] th1a=new RunBsp1a[n];
		for (int i=0; i<n; i++) {
			th1a[i]=new RunBsp1a(i, i*anzahl, (i+1)*anzahl);
		}
		starte(th1a);
		// Summed only after starte has joined, so each summe field is final.
		double summe=0.0;
		for (int i=0; i<n; i++) {
			summe+=th1a[i].summe;
		}
		System.out.println("RunBsp1a: summe = "+summe);

		// RunBsp2: jeder Thread addiert in globaleSumme
		RunBsp2[] th2=new RunBsp2[n];
		for (int i=0; i<n; i++) {
			th2[i]=new RunBsp2(i, i*anzahl, (i+1)*anzahl);
		}
		starte(th2);
		System.out.println("RunBsp2: globaleSumme = "+globaleSumme);

		// RunBsp2a: jeder Thread addiert in ein gemeinsames Ergebnis
		Ergebnis erg=new Ergebnis(0.0);
		RunBsp2a[] th2a=new RunBsp2a[n];
		for (int i=0; i<n; i++) {
			th2a[i]=new RunBsp2a(i, i*anzahl, (i+1)*anzahl, erg);
		}
		starte(th2a);
		System.out.println("RunBsp2a: erg = "+erg.get());
	}

	// Startet alle Threads und wartet, bis alle beendet sind (auch fuer Beispiel4, Uebung5, Uebung6).
	static void starte(Thread[] th) {
		// All threads start before the first join, so they run at once. Joining inside this loop
		// would run them one after another.
		for (int i=0; i<th.length; i++) {
			th[i].start();
		}
		for (int i=0; i<th.length; i++) {
			try {
				th[i].join();
			} catch (InterruptedException e) {
				// An interrupted join is only printed, and that thread may still be running.
				e.printStackTrace();
			}
		}
	}
}
