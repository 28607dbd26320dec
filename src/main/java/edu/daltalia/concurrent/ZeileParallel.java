/*
 * A thread that computes row i of the product of A and B. Entry j is the dot product of A's row i
 * with B's column j and is written into C.val.
 */
package edu.daltalia.concurrent;

class ZeileParallel extends  Thread {
	Matrix A;
	Matrix B;
	Matrix C;
	int i;
	public ZeileParallel(Matrix A, Matrix B, Matrix C, int i) {
		this.A=A;
		this.B=B;
		this.C=C;
		this.i=i;
	}
	@Override
	public void run() {
		double[][] val=A.val;
		double[][] Bval = B.val;
		double[][] Cval = C.val;
		for (int j=0; j<Bval[0].length; j++) {
			double s=0;
			for (int k=0; k<val[0].length; k++) {
				s+=val[i][k]*Bval[k][j];
			}
			Cval[i][j]=s;
		}
		
	}

}
