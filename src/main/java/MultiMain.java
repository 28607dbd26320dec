/**
 * Times SeqMult and ParMult on 800 x 800 matrices and checks that they produce the same result.
 * Both receive the identity B and the random C; the sequential one gets the zero matrix A as its
 * first argument, the parallel one the zero matrix E. D = A - E is then tested for all zeros, and
 * the times in milliseconds are printed. The helper methods build, print, subtract and transpose
 * matrices in place.
 */
public class MultiMain {

	public double[][] matgen(int m, int n) {
		double[][] re = new double[m][n];
		for (int i = 0; i < m; i++) {
			for (int j = 0; j < n; j++) {
				re[i][j] = Math.random();
			}
		}
		return re;
	}

	public double[][] matgen0(int m, int n) {
		double[][] re = new double[m][n];
		for (int i = 0; i < m; i++) {
			for (int j = 0; j < n; j++) {
				re[i][j] = 0;
			}
		}
		return re;
	}

	public double[][] matgen1(int m, int n) {
		double[][] re = new double[m][n];
		for (int i = 0; i < m; i++) {
			for (int j = 0; j < n; j++) {
				if (i == j) {
					re[i][j] = 1;
				}
				else {
					re[i][j] = 0;
				}
			}
		}
		return re;
	}

	public void matprint(double[][] A) {
		for (int i = 0; i < A.length; i++) {
			for (int j = 0; j < A[0].length; j++) {
				System.out.print(A[i][j] + " ");
			}
			System.out.println();
		}
		System.out.println();
	}

	/**
	 * Like a plain zero test, but prints the position and value of the first entry found above the
	 * threshold before returning false.
	 */
	public boolean matcheck0(double[][] A) {
		double error = 4.940656458412465441765687928682213723650598026143247644255856825E-321;
		for (int i = 0; i < A.length; i++) {
			for (int j = 0; j < A[0].length; j++) {
				if (Math.abs(A[i][j]) > error) {
					System.out.println("(i,j)=(" + i + "," + j + ") = " + A[i][j]);
					return false;
				}
			}
		}
		return true;
	}

	//
	// A - B = C
	//
	public void diff(double[][] C, double[][] A, double[][] B) {
		for (int i = 0; i < C.length; i++) {
			for (int j = 0; j < C[0].length; j++) {
				C[i][j] = A[i][j] - B[i][j];
			}
		}
	}

	/**
	 * Swaps each pair above the diagonal exactly once, as j starts at i + 1, so a square matrix is
	 * transposed in place and its diagonal stays unchanged.
	 */
	public void transpose(double[][] A) {
		for (int i = 0; i < A.length; i++) {
			for (int j = i+1; j < A[0].length; j++) {
				double tmp = A[j][i];
				A[j][i] = A[i][j];
				A[i][j] = tmp;
			}
		}
	}

	public static void main(String[] args) {

		int m = 800;
	    int n = 800;

		MultiMain multi = new MultiMain();
		double[][] A = multi.matgen0(m, n); // Ergebnis
		double[][] B = multi.matgen1(m, n); // A * B = A (Einheitsmatrix)
		double[][] C = multi.matgen(m, n);  // Zufallszahlen)
		double[][] E = multi.matgen0(m, n);

		// Printing is off while moprint is 0; any other value prints the matrices before and after
		// multiplying.
		int moprint = 0;
		if (moprint != 0) {
			multi.matprint(A);
			multi.matprint(B);
			multi.matprint(C);
			multi.matprint(E);
		}

//-------------------------------------------------------------
// Multiply Helper

		long begin01 = 0;
		long diffZeit01 = 0;
		long diffZeit02 = 0;

		// Sequential
		SeqMult sm = new SeqMult();
		// Each time is wall-clock milliseconds around a single multiply call.
		begin01 = System.currentTimeMillis();
		sm.multiply(A, B, C);
		diffZeit01 = System.currentTimeMillis() - begin01;


		// Parallel
		ParMult pm = new ParMult();
		begin01 = System.currentTimeMillis();
		pm.multiply(E, B, C);
		diffZeit02 = System.currentTimeMillis() - begin01;

//-------------------------------------------------------------

		if (moprint != 0) {
			multi.matprint(B);
			multi.matprint(C);
			multi.matprint(A);
			multi.matprint(E);
		}

// Check

		double[][] D = multi.matgen0(m, n); // 0en
		// D = A - E; all zeros means both multipliers wrote the same values.
		multi.diff(D, A, E);

		// E == A sollte identisch sein

		boolean matcheck = multi.matcheck0(D);

		System.out.println("Matrix: " + m + " x " + n );
		System.out.println("Ergebnis C-D == 0                 " + matcheck);
		System.out.println("Zeit sequential                 = " + diffZeit01);
		System.out.println("Zeit parallel                   = " + diffZeit02);

	}

}
