/*
 * Thread subclass that sums Math.sin(i) for i below anzahl into the field s, which Uebung1a reads
 * after join.
 */
package edu.daltalia.ma.pv;

class ThFaden extends Thread {
	int mynumber;
	int anzahl;
	double s;

	public ThFaden(int m, int a) {
		s=0.0;
		mynumber = m;
		anzahl = a;
	}

	public void run() {
		System.out.println("Hallo von Thread Faden(" + mynumber + ")");
		for (int i = 0; i < anzahl; i++) {
			s += Math.sin(i);
		}
		System.out.println("Thread Faden(" + mynumber + ") beendet: s = " + s);
	}
}
