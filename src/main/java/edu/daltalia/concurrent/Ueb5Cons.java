/*
 * A consumer thread that takes Auftrag items from a shared blocking queue and prints each one
 * until it takes an Ende item.
 */
package edu.daltalia.concurrent;

import java.util.concurrent.BlockingQueue;

class Ueb5Cons extends Thread {
	BlockingQueue<Auftrag> queue;
	int i;
	Ueb5Cons(int i, BlockingQueue<Auftrag> q) { 
		this.i=i; 
		queue=q; 
	}
	@Override
	public void run() { 
		System.out.println("Thread Ueb5Cons "+i+" started");
		int j=0;
		while(true) { 
			try {
				Auftrag x=null; 
				x = queue.take(); 
				if (x instanceof Ende) {
					// Putting the Ende item back lets every other consumer on the same queue see
					// it too and stop.
					queue.put(x); 
					break;
				}
				if (x!=null) { 
					System.out.println("Cons("+i+"), x = "+x);
					Thread.sleep((int)(Math.random()*10));
				} 
			} catch (InterruptedException e) { 
				e.printStackTrace(); 
			}
			j++; 
		}
	} 
}
