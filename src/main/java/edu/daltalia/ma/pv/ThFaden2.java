package edu.daltalia.ma.pv;

class ThFaden2 extends Thread {

	/** Globale Zahl für gemeinsamen Arbeitsbereich */
	static double gsum=0;
	int mynumber;
	int anzahl;
	double s=0;
	public ThFaden2(int m, int a) {
		mynumber = m;
		anzahl = a;
		

	}

	public void run() {
		System.out.println("Hallo von Thread Faden(" + mynumber + ")");
		double x=0.0;
		// summiere in eigene Variable auf.
		
		for (int i = 0; i < anzahl; i++) {
			x = Math.sin(i);
			s=s+x;
		}
		System.out.println("Thread Faden(" + mynumber + ") beendet: s = " + s);
		// Adds once per thread, so the class lock is taken once and not for every term.
		addToSum(s);
	}
	
	
	/** Atomare Addition zur globalen Summe, mit Zwischenspeichern in x. */
	static synchronized void addToSum(double s) 
	{  double x = gsum+s;  gsum = x;  }
	
	/**
	 * Synchronized so the reader sees the last value written under the same lock.
	 */
	static synchronized double getSum() {return gsum; }

}
