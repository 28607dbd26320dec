/*
 * A producer thread that puts 20 Auftrag items numbered i*100+j into the shared queue, so producer
 * 2 makes 200 to 219. It sleeps 0–299 ms after each put.
 */
package edu.daltalia.concurrent;

import java.util.concurrent.BlockingQueue;

class Ueb5Prod extends Thread { 
	BlockingQueue<Auftrag> queue; 
	int i; 
	Ueb5Prod(int i, BlockingQueue<Auftrag> q) { 
		queue=q; 
		this.i=i; 
	} 
	@Override
	public void run() { 
		System.out.println("Thread Ueb5Prod "+i+" started");
		for (int j=0; j<20; j++) { 
			try { 
				queue.put(new Auftrag(i*100+j)); 
				Thread.sleep((int)(Math.random()*300)); 
			} catch (InterruptedException e) { 
				e.printStackTrace(); 
			} 
		}
	} 
}
