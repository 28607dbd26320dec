/*
 * Consumer for Generator_VI: takes Arbeit items, blocking while the queue is empty, and sleeps a.a
 * milliseconds for each. It stops at the first negative item or at any object that is not an
 * Arbeit.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;

class Macher_VI implements Callable {

	private BlockingQueue queue;

	public Macher_VI(BlockingQueue queue) {
		this.queue = queue;
	}

	@Override
	public Object call() throws Exception {
		System.out.println("Anfang Macher ");
		int j = 0;
		do {
			Object o = queue.take();
			if (o instanceof Arbeit) {
				Arbeit a = (Arbeit)o;
				// The marker is consumed, not put back, so one producer's marker stops just one
				// Macher_VI.
				if (a.a < 0) break;
				tuwas(a.a);
				j++;
			} else break;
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
