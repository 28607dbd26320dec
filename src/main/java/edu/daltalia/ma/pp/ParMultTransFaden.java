/*
 * Thread form of the transposed row product: C[i][j] is the dot product of A[i] with row j of B,
 * where B is the transposed right factor; it writes only C[i].
 */
package edu.daltalia.ma.pp;

class ParMultTransFaden extends Thread {

	double[][] C;
	double[][] A;
	double[][] B;
	int i;

	public ParMultTransFaden(double[][] c, double[][] a, double[][] b, int i) {
		C = c;
		A = a;
		B = b;
		this.i = i;
	}

	@Override
	public void run() {
		for (int j = 0; j < B.length; j++) {
			double sum = 0d;
			for (int k = 0; k < B[0].length; k++) {
				sum += A[i][k] * B[j][k];
			}
			C[i][j] = sum;
		}
	}

}
