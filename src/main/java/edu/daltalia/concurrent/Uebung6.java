/*
 * Runs two consumers as pool tasks and three producer threads on one bounded queue of ten, then
 * puts a single Ende after Beispiel2.starte returns and collects each consumer's number through
 * its Future.
 */
package edu.daltalia.concurrent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * As Uebung5, but the Ueb6Cons consumers run in a pool and hand back their number on Ende.
 */
public class Uebung6 {
	public static void main(String[] args) throws InterruptedException {
		ExecutorService pool=Executors.newCachedThreadPool();
		BlockingQueue<Auftrag> queue=new ArrayBlockingQueue<Auftrag>(10);
		Ueb6Prod[] prod=new Ueb6Prod[3];
		// A generic array cannot be created in Java, so a raw Future array is assigned unchecked.
		Future<Integer>[] zukunft=new Future[2];
		for (int i=0; i<zukunft.length; i++) {
			zukunft[i]=pool.submit(new Ueb6Cons(i, queue));
		}
		for (int i=0; i<prod.length; i++) {
			prod[i]=new Ueb6Prod(i, queue);
		}
		Beispiel2.starte(prod);
		queue.put(new Ende());
		for (int i=0; i<zukunft.length; i++) {
			try {
				// get blocks until consumer i returns; a failure inside it is printed and the loop
				// continues.
				System.out.println("Verbraucher "+zukunft[i].get()+" beendet");
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}
		pool.shutdown();
	}
}
