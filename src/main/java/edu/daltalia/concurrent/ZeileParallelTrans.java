/*
 * A thread that computes row i of the product from A and an already transposed B. Entry j is the
 * dot product of A's row i with B's row j and is stored in C.val.
 */
package edu.daltalia.concurrent;

class ZeileParallelTrans extends  Thread {
	Matrix A;
	Matrix B;
	Matrix C;
	int i;
	public ZeileParallelTrans(Matrix A, Matrix B, Matrix C, int i) {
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
		for (int j=0; j<Bval.length; j++) {
			double s=0;
			for (int k=0; k<val[0].length; k++) {
				s+=val[i][k]*Bval[j][k];
			}
			Cval[i][j]=s;
		}
		
	}

}
