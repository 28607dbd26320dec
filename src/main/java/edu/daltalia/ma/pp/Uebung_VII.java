/*
 * Submits five Generator_VII tasks, then ten Macher_VII tasks, all sharing one queue of capacity
 * 100 and one AtomicInteger, and then shuts the pool down without waiting.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Uebung_VII {

	public static void main(String[] ss) {
		ArrayBlockingQueue q = new ArrayBlockingQueue<>(100);
		final int THREADS = 5 ;
		// Starts at 5, the number of Generator_VII tasks submitted below.
		AtomicInteger anz = new AtomicInteger(THREADS) ;
		
		ExecutorService pool = Executors.newCachedThreadPool();
		for (int i = 0; i < THREADS; i++) {
			pool.submit(new Generator_VII(q,anz));
		}
		for (int i = 0; i < THREADS+5 ; i++) {
			pool.submit(new Macher_VII(q,anz));
		}

		System.out.println("Main for " );
		
		
		pool.shutdown();
		
		System.out.println("Main shutdown " );
		

	}

}
