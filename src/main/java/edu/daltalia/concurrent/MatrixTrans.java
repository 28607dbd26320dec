/*
 * Multiplies this matrix by B on a single thread. It transposes B first, so the inner loop walks
 * row i of this matrix and row j of the transposed B.
 */
package edu.daltalia.concurrent;

public class MatrixTrans extends Matrix {
	public MatrixTrans(double[][] v) {
		super(v);
	}
	@Override
	public Matrix mult(Matrix B) {
		// Bval muss zuerst transponiert werden
		double[][] Bval = B.transpose().val;

		// Zielmatrix
		double[][] c = new double[val.length][Bval.length];

		for (int i=0; i<val.length; i++) {
			for (int j=0; j<Bval.length; j++) {
				double s=0;
				for (int k=0; k<val[0].length; k++) {
					s+=val[i][k]*Bval[j][k];
				}
				c[i][j]=s;
			}
		}

		return(new Matrix(c));
	}
}
