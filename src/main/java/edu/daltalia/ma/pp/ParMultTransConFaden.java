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
			double _m_ = 0d;
			for (int k = 0; k < B[0].length; k++) {
				_m_ += A[i][k] * B[j][k];
			}
			C[i][j] = _m_;
		}
		return new Integer(i);
	}

}
