/*
 * Five Macher_V tasks share a CountDownLatch of 3000 while main waits for it, then shuts the pool
 * down.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Uebung_V {

	public static void main(String[] ss) {
		CountDownLatch a = new CountDownLatch(3000);
		final int THREADS = 5 ;
		ExecutorService pool = Executors.newCachedThreadPool();
		for (int i = 0; i < THREADS; i++) {
			pool.submit(new Macher_V(a));
		}
		System.out.println("Main for " + a);
		
		try {
			// Blocks until the latch count reaches zero, so the second print shows a count of 0.
			a.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	
		System.out.println("Main await " + a);
		
		pool.shutdown();
		
		System.out.println("Main shutdown " + a);
		

	}

}
