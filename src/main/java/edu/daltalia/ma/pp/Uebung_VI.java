/*
 * Submits five Macher_VI and five Generator_VI tasks, alternating, all sharing one
 * ArrayBlockingQueue of capacity 100. The cached pool is then shut down without waiting.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Uebung_VI {

	public static void main(String[] ss) {
		ArrayBlockingQueue q = new ArrayBlockingQueue<>(100);
		final int THREADS = 5 ;
		ExecutorService pool = Executors.newCachedThreadPool();
		for (int i = 0; i < THREADS; i++) {
			pool.submit(new Macher_VI(q));
			pool.submit(new Generator_VI(q));
		}
		System.out.println("Main for " );
		
		// Only refuses new tasks; the ten submitted tasks keep running after main prints.
		pool.shutdown();
		
		System.out.println("Main shutdown " );
		

	}

}
