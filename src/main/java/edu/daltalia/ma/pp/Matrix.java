/*
 * Dense double matrix over a row-major array: generators for identity, zero and random matrices, a
 * near-zero test, a difference and two sequential products. ParMultTransMatrixCon subclasses it
 * and overrides multiply to split the same row-times-column sums across threads.
 */
package edu.daltalia.ma.pp;

public class Matrix {
    /**
     * The constructor keeps the caller's array rather than a copy, so later writes to that array
     * show through.
     */
    double[][] A;

    public Matrix(double[][] A) {
	this.A = A;
    }

    /**
     * Each row becomes one line, with a space after every value.
     */
    public String toString() {
	StringBuffer s = new StringBuffer();
	for (int i = 0; i < A.length; i++) {
	    String zeile = "";
	    for (int j = 0; j < A[i].length; j++) {
		zeile += A[i][j] + " ";
	    }
	    s.append(zeile + "\n");
	}
	return s.toString();
    }

    /**
     * Ones where i == j; a non-square size gives a rectangular identity, e.g. 2x3 yields rows 1 0
     * 0 and 0 1 0.
     */
    public static Matrix generateOne(int m, int n) {
	double[][] e = new double[m][n];
	for (int i = 0; i < m; i++)
	    for (int j = 0; j < n; j++)
		e[i][j] = (i == j) ? 1d : 0d;
	return new Matrix(e);
    }

    /**
     * Java already zero-fills new double arrays; the loop just restates that.
     */
    public static Matrix generateZero(int m, int n) {
	double[][] e = new double[m][n];
	for (int i = 0; i < m; i++)
	    for (int j = 0; j < n; j++)
		e[i][j] = 0d;
	return new Matrix(e);
    }

    public static Matrix generateRandom(int m, int n) {

		double[][] e = new double[m][n];
		for (int i = 0; i < m; i++)
		    for (int j = 0; j < n; j++)
			e[i][j] = Math.random();
		return new Matrix(e);
    }

    /**
     * Absolute tolerance: an entry of 2e-10 counts as nonzero whatever the matrix's scale.
     */
    static final double EPS = 1.0e-10;

    /**
     * Returns false at the first entry whose magnitude exceeds EPS, true if none does.
     */
    public boolean isNearlyZero() {
		for (int i = 0; i < A.length; i++)
		    for (int j = 0; j < A[i].length; j++)
			if (Math.abs(A[i][j])>EPS)
			    return false;
		return true;
    }
    /**
     * Sized from this matrix, so m must have at least as many rows and columns; reading A[0]
     * throws on a matrix with no rows.
     */
    public Matrix difference(Matrix m) {
		double[][] B = new double[A.length][A[0].length];
		double[][] C = m.A;
		for (int i = 0; i < A.length; i++) {
		    for (int j = 0; j < A[i].length; j++) {
		    	B[i][j] = A[i][j] - C[i][j];
		    }
		}
		return new Matrix(B);
    }
    /**
     * For a 2x3 A, B is 3x2 with B[i][j] = A[j][i].
     */
    public Matrix transpose() {
		double[][] B = new double[A[0].length][A.length];
		for (int i = 0; i < A[0].length; i++) {
		    for (int j = 0; j < A.length; j++) {
		    	B[i][j] = A[j][i];
		    }
		}
		return new Matrix(B);
    }

    /**
     * Computes this x m by transposing m first, so the inner loop walks A[i] and B[j] both along
     * rows. With A p x q and m q x r, B is r x q and C is p x r.
     */
    public Matrix multiplyTrans(Matrix m) {
    	double[][] B = m.transpose().A;
		double[][] C = new double[A.length][B.length];
		for (int i = 0; i < A.length; i++) {
		    for (int j = 0; j < B.length; j++) {
				double sum = 0d;
		    	for (int k = 0; k < B[0].length; k++) {
		    		sum += A[i][k] * B[j][k];
		    	}
		    	C[i][j] = sum;
		    }
		}
		return new Matrix(C);
    }

    /**
     * C[i][j] is the sum over k of A[i][k]*B[k][j], so the inner loop steps down a column of B.
     */
    public Matrix multiply(Matrix m) {
		double[][] B = m.A;
		double[][] C = new double[A.length][B[0].length];
		for (int i = 0; i < A.length; i++) {
		    for (int j = 0; j < B[0].length; j++) {
				double sum = 0d;
		    	for (int k = 0; k < B.length; k++) {
		    		sum += A[i][k] * B[k][j];
		    	}
		    	C[i][j] = sum;
		    }
		}
		return new Matrix(C);
    }
}
