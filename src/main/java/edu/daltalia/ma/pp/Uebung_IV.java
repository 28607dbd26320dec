/*
 * Submits three Macher tasks sharing an AtomicInteger that starts at 3000, then shuts the cached
 * pool down.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Uebung_IV {

	public static void main(String[] ss) {
		AtomicInteger anz = new AtomicInteger(3000);
		final int THREADS = 3 ;
		ExecutorService pool = Executors.newCachedThreadPool();
		for (int i = 0; i < THREADS; i++) {
			pool.submit(new Macher(anz));
		}
		System.out.println("Main " + anz);
		
		// shutdown does not wait for tasks, so both prints may show the counter while tasks are
		// still running.
		pool.shutdown();
		
		System.out.println("Main " + anz);
		

	}

}
