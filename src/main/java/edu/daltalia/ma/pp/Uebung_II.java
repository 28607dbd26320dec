/*
 * Starts 1000 SumFaden threads on one Gesamt, joins them all, then prints the total and the
 * elapsed milliseconds. Each thread adds the same 23 sines, so up to rounding the total is 1000
 * times one thread's s.
 */
package edu.daltalia.ma.pp;

public class Uebung_II {

	static int ANZAHL = 1000;

	public static void main(String[] args) {
		Gesamt gesamt = new Gesamt(0d);
		long t1 = System.currentTimeMillis();
		Thread[] t = new Thread[ANZAHL];
		for (int i = 0; i < ANZAHL; i++) {
			t[i] = new Thread(new SumFaden(i, gesamt));
			t[i].start();
		}
		for (int i = 0; i < ANZAHL; i++) {
			try {
				t[i].join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Every thread has been joined by now, so all of their adds are in the total.
		System.out.println("Gesamtsumme ist " + gesamt);
		long t2 = System.currentTimeMillis();
		System.out.println("dauer = " + (t2-t1));
	}

}
