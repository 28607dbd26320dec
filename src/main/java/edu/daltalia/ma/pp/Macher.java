/*
 * Worker that claims units from a shared AtomicInteger. Each getAndDecrement that sees a positive
 * value is one unit, done by sleeping 0 to 99 ms, and j counts this worker's units.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

class Macher implements Callable {

	private AtomicInteger counter;

	public Macher(AtomicInteger i) {
		this.counter = i;
	}

	@Override
	public Object call() throws Exception {
		System.out.println("Anfang Macher " + counter);
		int j = 0;
		// getAndDecrement returns the old value, so a counter of 3 is claimed at 3, 2, 1; each
		// worker's final, failing call also decrements it below zero.
		while (counter.getAndDecrement() > 0){
			tuwas();
			j++;
		}
		System.out.println("Ende Macher   " + counter + ", j = " + j);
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
