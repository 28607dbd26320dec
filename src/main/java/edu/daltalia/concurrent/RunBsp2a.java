/*
 * A thread that sums cos(i) over [lower, upper) and adds the result to a shared Ergebnis. Its
 * printed erg may already include other threads' sums.
 */
package edu.daltalia.concurrent;

class RunBsp2a extends Thread {
	int lower, upper, id;
	Ergebnis summe;
	public RunBsp2a(int i, int l, int u, Ergebnis s) {
		lower=l;
		upper=u;
		id=i;
		summe=s;
	}
	@Override
	public void run() {
		double s=0.0;
		for (int i=lower; i<upper; i++) {
			s+=Math.cos(i); }
		summe.addTo(s);
		System.out.println("Thread["+id+"], anzahl = "+
				(upper-lower)+", summe = "+s+", erg = "+summe.get());
	}

}
