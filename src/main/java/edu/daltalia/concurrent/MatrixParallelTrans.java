/*
 * Multiplies matrices with one thread per row of this matrix. It transposes B first, so that each
 * ZeileParallelTrans computes its row of C from rows of both operands. mult returns C only after
 * it has joined every thread.
 */
package edu.daltalia.concurrent;

public class MatrixParallelTrans extends Matrix {
	public MatrixParallelTrans(double[][] v) {
		super(v);
	}
	@Override
	public Matrix mult(Matrix B) {
		// Bval muss zuerst transponiert werden
		double[][] Bval = B.transpose().val;

		// Zielmatrix
		double[][] c = new double[val.length][Bval.length];
		Matrix C = new Matrix(c);

		ZeileParallelTrans[] th=new ZeileParallelTrans[val.length];

		// die Threads erwarten die transponierte Matrix
		Matrix Btrans = new Matrix(Bval);
		for (int i=0; i<val.length; i++) { 
			th[i]=new ZeileParallelTrans(this, Btrans, C, i);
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
