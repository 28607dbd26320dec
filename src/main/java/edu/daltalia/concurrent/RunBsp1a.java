/*
 * A thread that sums cos(i) over [lower, upper), prints the result and keeps it in summe, where a
 * caller can read it once the thread is joined.
 */
package edu.daltalia.concurrent;

class RunBsp1a extends Thread {
	int lower, upper, id;
	double summe;
	public RunBsp1a(int i, int l, int u) {
		lower=l;
		upper=u;
		id=i;
	}
	@Override
	public void run() {
		double s=0.0;
		for (int i=lower; i<upper; i++) {
			s+=Math.cos(i); }
		summe=s;
		System.out.println("Thread["+id+"], anzahl = "+
				(upper-lower)+", summe = "+s);
	}
}
