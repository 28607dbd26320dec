package edu.daltalia.ma.pp;

/** Parallele Multiplikation mit transponiertem 2. Faktor: ein ParMultTransFaden je Zeile */
public class ParMultTransponiertMatrix extends ParMultMatrix {

    public ParMultTransponiertMatrix(double[][] A) {
		super(A);
    }

	public Matrix multiply(Matrix m) {
		// Transposes once here, so the threads read rows of the transpose.
		return super.multiply(m.transpose());
	}

	/**
	 * B is the transpose, so its row count is the product's column count.
	 */
	int spalten(double[][] B) {
		return B.length;
	}

	Thread faden(double[][] C, double[][] B, int i) {
		return new ParMultTransFaden(C, A, B, i);
	}

}
