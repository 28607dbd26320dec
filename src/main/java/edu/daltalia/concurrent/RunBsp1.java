/*
 * Sums cos(i) over the integers in [lower, upper) and prints the count and the sum together with
 * its id.
 */
package edu.daltalia.concurrent;

class RunBsp1 implements Runnable {
	int lower, upper, id;
	public RunBsp1(int i, int l, int u) {
		lower=l;
		upper=u;
		id=i;
	}
	@Override
	public void run() {
		double s=0;
		for (int i=lower; i<upper; i++) {
			s+=Math.cos(i); }
		System.out.println("Thread["+id+"], anzahl = "+
				(upper-lower)+", summe = "+s);
	}

}
