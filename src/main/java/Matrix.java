// Matrix als Objekt: A haelt die Werte, die Unterklassen multiplizieren mit Threads
public class Matrix {
	double[][] A;
	public Matrix(double[][] A) {
		this.A = A;
	}
	// neue, transponierte Matrix
	public Matrix transpose() {
		// Rows and columns swap: a 300 x 200 A gives a 200 x 300 T.
		double[][] T = new double[A[0].length][A.length];
		new SeqMult().transpose(T, A);
		return new Matrix(T);
	}
}
