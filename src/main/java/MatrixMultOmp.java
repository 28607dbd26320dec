/**
 * Multiplies dense double matrices held as arrays of rows, once in a plain triple loop and once
 * with the rows shared among threads by the jomp runtime, and checks that both agree. main builds
 * A with ones on its diagonal, B random and C zero, times seqmult, then times parmult into a fresh
 * zero C, subtracts C from B into D and reports whether D is all zero. parmult passes the three
 * arrays to an inner BusyTask whose go method each thread runs over its static share of rows.
 * Every multiply or subtract method writes into a caller-supplied result array instead of
 * returning one.
 */
public class MatrixMultOmp {
	//
	// A * B = C
	//
	public void seqmult(double[][] C, double[][] A, double[][] B) {
		for (int i = 0; i < A.length; i++) {
			for (int j = 0; j < B[0].length; j++) {
				double c = 0;
				for (int k = 0; k < B.length; k++) {
					c = c + A[i][k] * B[k][j];
				}
				C[i][j] = c;
			}
		}
	}

	/**
	 * Stores the arrays in a task object and lets OMP.doParallel run its go method on the threads;
	 * any Throwable raised there is printed as a warning and swallowed, so C may then be only
	 * partly filled.
	 */
	public void parmult(double[][] C, double[][] A, double[][] B) {
		__omp_Class0 method = new __omp_Class0();
		method.B = B;
		method.A = A;
		method.C = C;
		try {
			jomp.runtime.OMP.doParallel(method);
		}
		catch (Throwable __omp_exception) {
			System.err.println("OMP Warning: Illegal thread exception ignored!");
			System.err.println(__omp_exception);
		}
		double[][] B1 = method.B;
		double[][] A1 = method.A;
		double[][] C1 = method.C;
	}

	/**
	 * All threads share B, A and C; each thread calls go with its own id __omp_me and writes only
	 * the rows of C it was given.
	 */
	private class __omp_Class0 extends jomp.runtime.BusyTask {
		double[][] B;
		double[][] A;
		double[][] C;
		public void go(int __omp_me) throws Throwable {
			__jomp__Default_For_Loop__0 : {
			/*OMP for*/
			boolean __jomp_lastThread__0 = false;
			// ld holds the whole row range 0 to A.length with step 1, and chunk receives this
			// thread's slice of it from getLoopStatic.
			jomp.runtime.LoopData __jomp_ld = new jomp.runtime.LoopData();
			jomp.runtime.LoopData __jomp_chunk = new jomp.runtime.LoopData();
			__jomp_ld.start = (long)(0);
			__jomp_ld.stop = (long)(A.length);
			__jomp_ld.step = (long)(1);
			jomp.runtime.OMP.setChunkStatic(__jomp_ld);
			// Keeps asking the runtime for chunks until it reports none or the last chunk has been
			// handled.
			while (!__jomp_chunk.isLast && jomp.runtime.OMP.getLoopStatic(__omp_me, __jomp_ld, __jomp_chunk)) {
				// walk through this thread's chunks of the static schedule
				for (;;) {
					if (__jomp_ld.step>0) {
						// Cuts a chunk that runs past the end, e.g. with 10 rows a chunk 8..12
						// becomes 8..10.
						if (__jomp_chunk.stop>__jomp_ld.stop) {
							__jomp_chunk.stop = __jomp_ld.stop;
						}
						if (__jomp_chunk.start>=__jomp_ld.stop) {
							break;
						}
					} else {
						if (__jomp_chunk.stop<__jomp_ld.stop) {
							__jomp_chunk.stop = __jomp_ld.stop;
						}
						if (__jomp_chunk.start>__jomp_ld.stop) {
							break;
						}
					}
					__jomp_stripmine_0 : for(int i = (int)__jomp_chunk.start; i<__jomp_chunk.stop; i+=__jomp_chunk.step) {
						for (int j = 0; j < B[0].length; j++) {
							double c = 0;
							for (int k = 0; k < B.length; k++) {
								c = c + A[i][k] * B[k][j];
							}
							C[i][j] = c;
						}
						// Marks the thread that computed the final row, A.length - 1.
						if (i==__jomp_ld.stop-1) {
							__jomp_lastThread__0 = true;
						}
					}
					// A startStep of 0 means this chunk has no further repeat, so the thread
					// stops; otherwise the window shifts by startStep.
					if (__jomp_chunk.startStep==0) {
						break;
					}
					__jomp_chunk.start+=__jomp_chunk.startStep;
					__jomp_chunk.stop+=__jomp_chunk.startStep;
				}
			}
			// Threads meet at the barrier here, so none leaves go while others are still writing
			// rows of C.
			jomp.runtime.OMP.doBarrier(__omp_me);
			if (jomp.runtime.OMP.getThreadNum(__omp_me)==0) {
			}
			if (jomp.runtime.OMP.getThreadNum(__omp_me)==0) {
			}
		}
	}
	}

	//
	// A - B = C
	//
	public void seqdiff(double[][] C, double[][] A, double[][] B) {
		for (int i = 0; i < C.length; i++) {
			for (int j = 0; j < C[0].length; j++) {
				C[i][j] = A[i][j] - B[i][j];
			}
		}
	}

	//
	// A[i,k] * B[k,j] = C[i,j]
	//     i = Zeile
	//     j = Spalte
	//     k = Laufindex
	//
	public void dotmult(double[][] C, double[][] A, double[][] B, int i, int j) {
		double c = 0;
		for (int k = 0; k < B.length; k++) {
			c = c + A[i][k] * B[k][j];
		}
		C[i][j] = c;
	}

	/**
	 * Gives the same result as seqmult but with one dotmult call per entry.
	 */
	public void seq2mult(double[][] C, double[][] A, double[][] B) {
		for (int i = 0; i < A.length; i++) {
			for (int j = 0; j < B[0].length; j++) {
				dotmult(C, A, B, i, j);
			}
		}
	}

	/**
	 * Fills an m x n matrix with values from Math.random, each in [0, 1).
	 */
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

	/**
	 * Puts 1 where the row index equals the column index; for m = 2, n = 3 the rows are 1 0 0 and
	 * 0 1 0.
	 */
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

	/**
	 * Takes the column count from row 0; an empty A prints nothing.
	 */
	public void matprint(double[][] A) {
		for (int i = 0; i < A.length; i++) {
			for (int j = 0; j < A[0].length; j++) {
				System.out.print(A[i][j] + " ");
			}
			System.out.println();
		}
	}

	/**
	 * Returns true only if every entry's absolute value is at most the tiny threshold error, so in
	 * practice entries must be exactly zero; a NaN compares false with > and so does not make it
	 * return false.
	 */
	public boolean matcheck0(double[][] A) {
		double error = 4.940656458412465441765687928682213723650598026143247644255856825E-321;
		for (int i = 0; i < A.length; i++) {
			for (int j = 0; j < A[0].length; j++) {
				if (Math.abs(A[i][j]) > error) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Defaults are m = 200 and n = 400; a missing or unparsable argument leaves the default, and a
	 * true third argument turns on printing the matrices.
	 */
	public static void main(String[] args) {

		int m = 200;
		int n = 400;

		boolean parameterprobe = false;
		try {
			m = Integer.parseInt(args[0]);
		}
		catch (Exception e) {
		}
		try {
			n = Integer.parseInt(args[1]);
		}
		catch (Exception e) {
		}
		try {
			parameterprobe = Boolean.valueOf(args[2]);
		}
		catch (Exception e) {
		}

		MatrixMultOmp multi = new MatrixMultOmp();

		double[][] A = multi.matgen1(m, n); // | 1 |
		double[][] B = multi.matgen(n, m);  // Zufallszahlen
		double[][] C = multi.matgen0(m, m); // 0en
		// With A's ones on its diagonal, C[i][j] equals B[i][j] for i < min(m, n), so with m = 200
		// and n = 400 D is 200 x 200 and all rows of C are checked.
		double[][] D = multi.matgen0(Math.min(m, n), m); // 0en, so viele Zeilen wie B und C beide haben

		System.out.println("A = ");
		if (parameterprobe) {
			multi.matprint(A);
		}

		System.out.println("");
		System.out.println("B = ");
		if (parameterprobe) {
			multi.matprint(B);
		}

		System.out.println("");
		System.out.println("C = ");

		// Wall-clock time in milliseconds, so the figure includes any other load on the machine.
		long begin01 = System.currentTimeMillis();
		multi.seqmult(C, A, B);
		long diffZeit01 = System.currentTimeMillis() - begin01;
		System.out.println(diffZeit01 + "ms");

		C = multi.matgen0(m, m); // parmult schreibt in eigene 0en, damit D nur sein Ergebnis prueft
		long begin02 = System.currentTimeMillis();
		multi.parmult(C, A, B);
		long diffZeit02 = System.currentTimeMillis() - begin02;
		System.out.println(diffZeit02 + "ms");

		if (parameterprobe) {
			multi.matprint(C);
		}

		// B und C sollten identisch sein

		System.out.println("");
		System.out.println("D = ");
		// D = B - C over the first min(m, n) rows; it is zero exactly where parmult reproduced B.
		multi.seqdiff(D, B, C);
		if (parameterprobe) {
			multi.matprint(D);
		}

		System.out.println("");

		boolean ergb = multi.matcheck0(D);
		System.out.println("D is zero = " + ergb);

	}

}
