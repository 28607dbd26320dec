/*
 * Runnable that prints its param, then sums sin(j) for j from 0 to param-1 and prints the sum;
 * param 0 skips the loop and prints 0.
 */
package edu.daltalia.ma.pp;

class Faden implements Runnable {
	int param;

	public Faden(int param) {
		this.param = param;
	}
	@Override
	public void run() {
		System.out.println("Hallo vom Faden " + param);
		double s = 0;
		for (int j = 0; j < param; j++) {
			s += Math.sin(j);
		}
		System.out.println("param " + param + ", s " + s);
	}

}
