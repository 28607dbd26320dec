package edu.daltalia.ma.pp;

/** Parallele Multiplikation: ein ParMultFaden je Zeile */
public class ParMultMatrix extends Matrix {

    public ParMultMatrix(double[][] A) {
		super(A);
    }

	/**
	 * Starts one thread per row of A, so A.length threads.
	 */
	public Matrix multiply(Matrix m) {
		// Column count comes from spalten, so a subclass holding B transposed can read it from B's
		// rows.
		double[][] C = new double[A.length][spalten(m.A)];
		Thread[] t = new Thread[A.length];

		for (int i = 0; i < A.length; i++) {
			t[i] = faden(C, m.A, i);
			t[i].start();
		}

		// Every thread is joined before C is returned. An interrupted join is only printed, and
		// its row may still be in progress.
		for (int i = 0; i < A.length; i++) {
			try {
				t[i].join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		return new Matrix(C);
	}

	/** Spaltenzahl von C, wenn B der 2. Faktor ist, wie ihn faden bekommt */
	int spalten(double[][] B) {
		return B[0].length;
	}

	/** der Faden, der Zeile i von C berechnet */
	Thread faden(double[][] C, double[][] B, int i) {
		return new ParMultFaden(C, A, B, i);
	}

}
