package edu.daltalia.concurrent;

import java.util.Arrays;

/**
 * Multiplies a random n x m matrix by a random m x n one with Matrix and with each variant,
 * and tells whether each gives the same product and how long it took.
 */
public class MatrixMain {
	public static void main(String[] args) {
		int n=500;
		// A missing or non-numeric argument keeps the default: n is 500 and m follows n.
		try {n=Integer.parseInt(args[0]);} catch (Exception e) {}
		int m=n;
		try {m=Integer.parseInt(args[1]);} catch (Exception e) {}
		double[][] a=new double[n][m];
		double[][] b=new double[m][n];
		for (int i=0; i<n; i++) {
			for (int j=0; j<m; j++) {
				a[i][j]=Math.random();
				// Indexing b[j][i] makes b m x n, so a times b is n x n.
				b[j][i]=Math.random();
			}
		}
		Matrix B=new Matrix(b);
		Matrix[] varianten={new Matrix(a), new MatrixTrans(a), new MatrixParallel(a),
				new MatrixParallelTrans(a), new MatrixOMPTrans(a)};
		Matrix C=null;
		for (Matrix A : varianten) {
			// The time includes any thread setup the variant does.
			long t=System.currentTimeMillis();
			Matrix D=A.mult(B);
			t=System.currentTimeMillis()-t;
			// The first variant, plain Matrix, is the reference the others are compared with.
			if (C==null) {
				C=D;
			}
			// alle Varianten addieren in derselben Reihenfolge, also genau gleich
			System.out.println(A.getClass().getSimpleName()+": gleich = "+
					Arrays.deepEquals(C.val, D.val)+", t = "+t+" ms");
		}
	}
}
