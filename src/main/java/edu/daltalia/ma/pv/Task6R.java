/*
 * Producer that, after a short random sleep, puts num-1 Arbeit objects into the shared blocking
 * queue, each holding num.
 */
package edu.daltalia.ma.pv;

import java.util.concurrent.BlockingQueue;

/** *** Task6R erzeugt Arbeitsobjekte in die Queue **/

class Task6R implements Runnable{
	int num;
	BlockingQueue<Arbeit> queue;

	public Task6R(int num, BlockingQueue<Arbeit> queue) {
		this.num = num;
		this.queue = queue;
	}

	public String toString() {return "Task6R(" + num + ")";}

	public void run() {
		System.out.println("Thread " + this + " started");
		try {
			Thread.sleep((int) (Math.random() * 10));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// sende num-1 Arbeitsobjekte 
		for (int i = 1; i < num; i++) {
			try {
				// put blocks while a bounded queue is full, so the producer waits for consumers
				// such as Task6C.
				queue.put(new Arbeit(num));
			} catch (InterruptedException e1) 
			{
			e1.printStackTrace();
			}
		}
		System.out.println("Thread " + this + " ended");
	}
}
