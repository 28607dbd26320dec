package edu.daltalia.concurrent;

/**
 * Matrix over val[row][column]; mult is the plain sequential product, the subclasses
 * override it with their variants.
 */
public class Matrix {
	double[][] val;

	public Matrix(double[][] v) {
		val=v;
	}

	/**
	 * Needs at least one row in both matrices, and B must have val[0].length rows. Example: 2x3
	 * times 3x4 gives 2x4.
	 */
	public Matrix mult(Matrix B) {
		double[][] Bval = B.val;

		// Zielmatrix
		double[][] c = new double[val.length][Bval[0].length];

		for (int i=0; i<val.length; i++) {
			for (int j=0; j<Bval[0].length; j++) {
				double s=0;
				// k runs upward, so each sum is added in a fixed order; MatrixMain compares
				// results exactly.
				for (int k=0; k<val[0].length; k++) {
					s+=val[i][k]*Bval[k][j];
				}
				c[i][j]=s;
			}
		}

		return(new Matrix(c));
	}

	/**
	 * Needs at least one row; gives a columns x rows matrix.
	 */
	public Matrix transpose() {
		double[][] t = new double[val[0].length][val.length];
		for (int i=0; i<val.length; i++) {
			for (int j=0; j<val[0].length; j++) {
				t[j][i]=val[i][j];
			}
		}
		return(new Matrix(t));
	}
}
