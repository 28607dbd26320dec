/*
 * A thread that sums cos(i) over [lower, upper) and adds that sum to the static total
 * Beispiel2.globaleSumme.
 */
package edu.daltalia.concurrent;

class RunBsp2 extends Thread {
	int lower, upper, id;
	double summe;
	public RunBsp2(int i, int l, int u) {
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
		// Holding the lock on Beispiel2.class makes the read, sleep and write one step, so threads
		// taking this lock cannot lose each other's additions.
		synchronized (Beispiel2.class) {
			s=Beispiel2.globaleSumme;
			s+=summe;
			try { Thread.sleep((int)(Math.random()*50));
			} catch (InterruptedException e) {}
			Beispiel2.globaleSumme=s;
		}
	}

}
