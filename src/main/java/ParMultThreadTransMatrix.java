/**
 * Multiplies this matrix by B in parallel on the Matrix from B.transpose(): the result has A's row
 * count by that matrix's row count. Each thread runs a RowMultProcTrans given the shared result,
 * A, that array, its index and the thread count, and all are joined before returning.
 */
public class ParMultThreadTransMatrix extends Matrix {
	int threads;
	public ParMultThreadTransMatrix(double[][] A, int threads) { 
		super(A);
		this.threads = threads;
	}
	public ParMultThreadTransMatrix(Matrix A, int threads) { 
		super(A.A);
		this.threads = threads;
	}
	public Matrix multiply(Matrix B) {
		Matrix trans = B.transpose();
		double[][] C = new double[A.length][trans.A.length];
		Matrix ergebnis = new Matrix(C);
		Thread[] myThreads = new Thread[threads];
		System.out.println("starting "+threads+" threads");
		for (int i = 0; i < threads; i++) {
			myThreads[i]=new Thread(new RowMultProcTrans(ergebnis.A,A,trans.A,i,threads));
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
