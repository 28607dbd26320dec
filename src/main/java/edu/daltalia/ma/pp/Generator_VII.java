/*
 * Producer for Macher_VII: puts ten random Arbeit2 items and then an Arbeit2(-1) end marker on the
 * shared queue, and finally decrements gen, which consumers read as the number of producers still
 * running.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

class Generator_VII implements Callable {

	private BlockingQueue queue;
	private AtomicInteger gen;

	public Generator_VII(BlockingQueue queue, AtomicInteger gen) {
		this.queue = queue;
		this.gen = gen;
	}

	@Override
	public Object call() throws Exception {
		System.out.println("Anfang Generator ");
		int j = 0;
		for (j = 0; j < 10; j++) {
			Arbeit2 a = new Arbeit2((int)(Math.random()*100));
			queue.put(a);
		}
		Arbeit2 a = new Arbeit2(-1);
		queue.put(a);
		// The decrement comes after the marker is queued, so once gen reaches 0 every producer's
		// items are already in the queue.
		int b = gen.decrementAndGet();
		System.out.println("Ende Generator j = " + j + ", b = " + b);
		return null;
	}

}
