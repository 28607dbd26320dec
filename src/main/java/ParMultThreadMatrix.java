/**
 * Multiplies this matrix by B with a set number of threads: the result array has A's row count and
 * the column count of B's first row, and one RowMultCore runnable per index shares it with A and
 * B. multiply joins all threads before returning the result Matrix.
 */
public class ParMultThreadMatrix extends Matrix {
	int threads;
	public ParMultThreadMatrix(double[][] A, int threads) { 
		super(A);
		this.threads = threads;
	}
	public ParMultThreadMatrix(Matrix A, int threads) { 
		super(A.A);
		this.threads = threads;
	}
	public Matrix multiply(Matrix B) {
		double[][] C = new double[A.length][B.A[0].length];
		Matrix ergebnis = new Matrix(C);
		Thread[] myThreads = new Thread[threads];
		System.out.println("starting "+threads+" threads");
		for (int i = 0; i < threads; i++) {
			myThreads[i]=new Thread(new RowMultCore(ergebnis.A,A,B.A,i,threads));
			myThreads[i].start();
		}
		for(int i = 0; i < threads; i++) {
			try {
				myThreads[i].join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return ergebnis;
	}
}
