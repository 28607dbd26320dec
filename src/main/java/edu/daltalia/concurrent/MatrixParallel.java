/*
 * Multiplies matrices by starting one thread per row of this matrix. Each ZeileParallel writes its
 * own row of the shared result C, so no locking is needed. mult joins every thread before it
 * returns C.
 */
package edu.daltalia.concurrent;

public class MatrixParallel extends Matrix {
	public MatrixParallel(double[][] v) {
		super(v);
	}
	@Override
	public Matrix mult(Matrix B) {
		double[][] Bval = B.val;

		// Zielmatrix
		double[][] c = new double[val.length][Bval[0].length];
		Matrix C = new Matrix(c);

		ZeileParallel[] th=new ZeileParallel[val.length];

		for (int i=0; i<val.length; i++) { 
			th[i]=new ZeileParallel(this, B, C, i);
			th[i].start();
		}
		for (int i=0; i<val.length; i++) {
			try {
				th[i].join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		return C;
	}

}
