/*
 * Adds sin(0) through sin(22) both to the shared Gesamt, with one locked add per term, and to a
 * local sum it prints; every thread adds the same 23 terms.
 */
package edu.daltalia.ma.pp;

class SumFaden implements Runnable {
	int param;
	Gesamt gesamt;

	public SumFaden(int param, Gesamt gesamt) {
		this.param = param;
		this.gesamt = gesamt;
	}
	@Override
	public void run() {
		System.out.println("Hallo vom SumFaden " + param);
		double s = 0;
		for (int j = 0; j < 23; j++) {
			double x = Math.sin(j);
			gesamt.add(x);
			s += x;
		}
		System.out.println("param " + param + ", s " + s);
	}

}
