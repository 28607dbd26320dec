/*
 * Callable that fills row i of C with the dot product of A[i] and each row of B, B being the right
 * factor already transposed. It returns i so a Future's result identifies its row.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.Callable;

class ParMultTransConFaden implements Callable {

	double[][] C;
	double[][] A;
	double[][] B;
	int i;

	public ParMultTransConFaden(double[][] c, double[][] a, double[][] b, int i) {
		C = c;
		A = a;
		B = b;
		this.i = i;
	}

	@Override
	public Object call() {
		for (int j = 0; j < B.length; j++) {
			double sum = 0d;
			for (int k = 0; k < B[0].length; k++) {
				sum += A[i][k] * B[j][k];
			}
			C[i][j] = sum;
		}
		return new Integer(i);
	}

}
