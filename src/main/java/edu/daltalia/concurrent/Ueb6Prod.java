/*
 * A producer thread that puts 20 Auftrag items numbered i*100+j into the shared queue, so i=3
 * gives 300 to 319. It pauses 0–299 ms after each put.
 */
package edu.daltalia.concurrent;

import java.util.concurrent.BlockingQueue;

class Ueb6Prod extends Thread { 
	BlockingQueue<Auftrag> queue; 
	int i; 
	Ueb6Prod(int i, BlockingQueue<Auftrag> q) { 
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
