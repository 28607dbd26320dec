// Vektor- und Matrix-Multiplikationen mit Threads, geprueft gegen die sequentiellen Werte
public class MultiMainThread {

	public static void main(String[] args) {

		// A is m x n and B is n x m, so every product is 300 x 300; anzahl is the thread count for
		// each parallel variant.
		int m = 300;
		int n = 200;
		int anzahl = 4;

		MultiMain multi = new MultiMain();

// Vektoren: Skalarprodukt und Norm

		double[] x = multi.matgen(1, n)[0];
		double[] y = multi.matgen(1, n)[0];
		double skalar = 0;
		double norm = 0;
		// One pass builds both x·y and the squared norm of x as the sequential reference values.
		for (int i = 0; i < n; i++) {
			skalar += x[i] * y[i];
			norm += x[i] * x[i];
		}
		norm = Math.sqrt(norm);

		ParVSMult pvs = new ParVSMult(anzahl);
		double parSkalar = pvs.multiply(x, y);
		double parNorm = pvs.norm(x);

// Matrizen: A (m x n) * B (n x m), sequentiell in C

		double[][] A = multi.matgen(m, n);
		double[][] B = multi.matgen(n, m);
		double[][] C = multi.matgen0(m, m);
		new SeqMult().multiply(C, A, B);

		Matrix matB = new Matrix(B);
		double[][] E = multi.matgen0(m, m);
		// ParMultProcTrans gets B already transposed (m rows of length n), while the Matrix-based
		// variants take matB as it is.
		new ParMultProcTrans(anzahl).multiply(E, A, matB.transpose().A);
		double[][] F = new ParMultThreadMatrix(A, anzahl).multiply(matB).A;
		double[][] G = new ParMultThreadTransMatrix(A, anzahl).multiply(matB).A;

// Check

		double[][] D = multi.matgen0(m, m);
		System.out.println("Vektor: " + n);
		// The vector results count as equal within 1e-9, since sums built from partial results can
		// differ in the last bits.
		System.out.println("Skalarprodukt " + skalar + " == " + parSkalar + "  " + (Math.abs(skalar - parSkalar) < 1e-9));
		System.out.println("Norm " + norm + " == " + parNorm + "  " + (Math.abs(norm - parNorm) < 1e-9));
		System.out.println("Matrix: " + m + " x " + n + " * " + n + " x " + m);
		// D serves as the target of each diff in turn before matcheck0 tests it.
		multi.diff(D, C, E);
		System.out.println("ParMultProcTrans C-E == 0         " + multi.matcheck0(D));
		multi.diff(D, C, F);
		System.out.println("ParMultThreadMatrix C-F == 0      " + multi.matcheck0(D));
		multi.diff(D, C, G);
		System.out.println("ParMultThreadTransMatrix C-G == 0 " + multi.matcheck0(D));
	}

}
