/*
 * Submits ten Task5R runnables and ten Task5C callables that share one AtomicLong starting at 0.
 * It gets each callable's Long in order and prints it before shutting the pool down.
 */
package edu.daltalia.ma.pv;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public class Uebung5 
{


	
	public static void main(String[] ss) {
		/** 5.1 Pool und Executor erzeugen **/
		ExecutorService pool = Executors.newCachedThreadPool();
		
		/** 5.2 Anzahl threads **/ 
		int i = 10 ;
		
		/** 5.3 Pooloperationen ausführen **/
		AtomicLong al = new AtomicLong() ;
		// Raw Future array, so each result below is cast to Long.
		Future[] zukunft = new Future[i];
		for (int t = 0; t < i; t++) {
			pool.execute(new Task5R(t,al));
			zukunft[t] = pool.submit(new Task5C(t,al));
		}

		/** 5.4 Ergebnisse abholen **/
		for (int t = 0; t < i; t++) {
			try {
				// get blocks until that task is done; the value is t plus the counter after its
				// own increment, which depends on how the twenty tasks interleave and lies from
				// t+1 to t+20.
				Long v = (Long)zukunft[t].get();
				System.out.println("zukünfiger wert von thread(" + t + ") = "+ v);
			} catch (InterruptedException | ExecutionException e) {
				e.printStackTrace();
			}

		}

		
		/** 5.5 Beenden **/
		pool.shutdown();
		
	}



}
