/*
 * Consumer for several Generator_VII producers: it polls without blocking and sleeps each
 * Arbeit2's value in milliseconds. It ends only once gen, the count of running producers, is 0,
 * either on an empty queue or when it meets an end marker. Markers it meets earlier go back on the
 * queue.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

class Macher_VII implements Callable {

	private BlockingQueue queue;
	private AtomicInteger gen;

	public Macher_VII(BlockingQueue queue, AtomicInteger gen) {
		this.queue = queue;
		this.gen = gen;
	}

	@Override
	public Object call() throws Exception {
		System.out.println("Anfang Macher ");
		int j = 0;
		do {
			Object o = queue.poll();
			if (o == null){
				if (gen.get()==0) break;
				// Empty queue while producers still run: back off 10 ms rather than block, so gen
				// is checked again.
				tuwas(10);
			} else {
				System.out.println("o = " + o);
				if (o instanceof Arbeit2) {
					Arbeit2 a = (Arbeit2)o;
					if (a.a < 0) {
						if (gen.get()==0) break;
						// put the end marker back while other generators are still running
						System.out.println("reinsert end");
						queue.put(a);
					} else {
						tuwas(a.a);
						j++;
					}
				} else break;
			}
		} while (true);
		System.out.println("Ende Macher   j = " + j);
		return null;
	}

	public void tuwas(int d) {
		try {
			Thread.currentThread().sleep(d);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
