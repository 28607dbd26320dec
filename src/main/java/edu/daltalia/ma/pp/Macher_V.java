/*
 * Worker that counts down a shared CountDownLatch. After each countDown that leaves the count
 * above zero, it sleeps a random 0 to 99 ms and increments j. It stops as soon as it reads the
 * count as zero.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

class Macher_V implements Callable {

	private CountDownLatch latch;

	public Macher_V(CountDownLatch i) {
		this.latch = i;
	}

	@Override
	public Object call() throws Exception {
		System.out.println("Anfang Macher " + latch);
		int j = 0;
		do {
			latch.countDown();
			if (latch.getCount() <= 0) break;
			tuwas();
			j++;
		} while (true);
		System.out.println("Ende Macher   " + latch + ", j = " + j);
		return null;
	}

	public void tuwas() {
		int d = (int)(Math.random()*100);
		try {
			Thread.currentThread().sleep(d);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
