package edu.daltalia.ma.pv;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;

/** *** Task6C empfängt Arbeitsobjekte aus der Queue, aufhört, wenn a < 0 ist. **/
class Task6C implements Callable<Long>{
	int num;
	BlockingQueue<Arbeit> queue;

	public Task6C(int num, BlockingQueue<Arbeit> queue) {
		this.num = num;
		this.queue = queue;
	}

	public String toString() {
		return "Task6C(" + num + ")";
	}

	public Long call() {
		System.out.println("Thread " + this + " started");
		try { Thread.sleep((int) (Math.random() * 10)); } 
		catch (InterruptedException e) {e.printStackTrace(); }
		int i = 0;
		// für immer, Abbruch, wenn a<0
		for (;;) {
			try {
				// Arbeitsobjekt holen...
				Arbeit arbeit = queue.take();
				if (arbeit.get() < 0) {// a<0, dann fertig
					System.out.println("received end: " + this);
					break;
				}
			}
			catch (InterruptedException e) { e.printStackTrace(); }
			i++;
		}
		System.out.println("Thread " + this + " ended");
		// return eigene Nummer
		return new Long(num);
	}
}
