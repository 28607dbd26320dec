/*
 * Thread that computes row i of C = A x B. Each instance writes only C[i], so rows run
 * concurrently on one shared C without locks, but C must be read only after the threads are
 * joined.
 */
package edu.daltalia.ma.pp;

class ParMultFaden extends Thread {

	double[][] C;
	double[][] A;
	double[][] B;
	int i;
	
	public ParMultFaden(double[][] c, double[][] a, double[][] b, int i) {
		C = c;
		A = a;
		B = b;
		this.i = i;
	}
	
	@Override
	public void run() {
		for (int j = 0; j < B[0].length; j++) {
			double sum = 0d;
			for (int k = 0; k < B.length; k++) {
				sum += A[i][k] * B[k][j];
			}
			C[i][j] = sum;
		}
	}

}
