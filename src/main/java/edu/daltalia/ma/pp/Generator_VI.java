/*
 * Producer for Macher_VI: puts ten Arbeit items with values 0 to 99 on the shared queue, then one
 * Arbeit(-1) as the end marker. put blocks while a bounded queue is full, so the producer waits
 * for the consumer.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;

class Generator_VI implements Callable {

	private BlockingQueue queue;

	public Generator_VI(BlockingQueue queue) {
		this.queue = queue;
	}

	@Override
	public Object call() throws Exception {
		System.out.println("Anfang Generator ");
		int j = 0;
		for (j = 0; j < 10; j++) {
			Arbeit a = new Arbeit((int)(Math.random()*100));
			queue.put(a);
		}
		Arbeit a = new Arbeit(-1);
		queue.put(a);
		System.out.println("Ende Generator j = " + j);
		return null;
	}

}
