package edu.daltalia.concurrent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Three Ueb5Prod threads fill a bounded queue, two Ueb5Cons threads empty it; once the
 * producers are done, one Ende stops all consumers.
 */
public class Uebung5 {
	public static void main(String[] args) throws InterruptedException {
		// Capacity 10: producers block on put while 10 orders are waiting.
		BlockingQueue<Auftrag> queue=new ArrayBlockingQueue<Auftrag>(10);
		Ueb5Prod[] prod=new Ueb5Prod[3];
		Ueb5Cons[] cons=new Ueb5Cons[2];
		// Consumers start first, so they drain the queue while it fills.
		for (int i=0; i<cons.length; i++) {
			cons[i]=new Ueb5Cons(i, queue);
			cons[i].start();
		}
		for (int i=0; i<prod.length; i++) {
			prod[i]=new Ueb5Prod(i, queue);
		}
		Beispiel2.starte(prod);
		// Put only after every producer is joined, so it comes after all orders. One is enough,
		// since a consumer that takes it puts it back.
		queue.put(new Ende());
		for (int i=0; i<cons.length; i++) {
			cons[i].join();
		}
		System.out.println("alle Verbraucher beendet");
	}
}
