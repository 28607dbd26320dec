/*
 * Matrix whose multiply transposes the right factor, submits one ParMultTransConFaden per row of A
 * to a cached thread pool and waits for every Future before returning C.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ParMultTransMatrixCon extends Matrix {

    public ParMultTransMatrixCon(double[][] A) {
		super(A);
    }

	public Matrix multiply(Matrix m) {
		m = m.transpose();
		// C has A's rows and m's original columns, which after the transpose are m.A's rows.
		double[][] C = new double[A.length][m.A.length];
		ExecutorService es = Executors.newCachedThreadPool();

		Future[] fu = new Future[A.length];

		for (int i = 0; i < A.length; i++)
		   fu[i] = es.submit(new ParMultTransConFaden(C, A, m.A, i));

		// get blocks until that row is finished and makes its writes to C visible here; a task
		// failure is rethrown as a RuntimeException carrying the task's cause.
		for (int i = 0; i < A.length; i++) {
		    try {
	    		Integer ii = (Integer)fu[i].get();
	    		if (ii.intValue() == i) ;
		    } catch (InterruptedException e) {
		    	throw new RuntimeException(e);
		    } catch (ExecutionException e) {
		    	throw new RuntimeException(e.getCause());
		    }
		}

		// All tasks are already done; shutdown lets the pool's idle threads end.
		es.shutdown();
	
		return new Matrix(C);
	}

}
