/*
 * A Callable consumer that takes Auftrag items from the shared blocking queue and prints each one
 * until an Ende item arrives. It then returns its own number i as the call result.
 */
package edu.daltalia.concurrent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;

class Ueb6Cons implements Callable<Integer> {
	BlockingQueue<Auftrag> queue;
	int i;
	Ueb6Cons(int i, BlockingQueue<Auftrag> q) { 
		this.i=i; 
		queue=q; 
	}
	@Override
	public Integer call() { 
		System.out.println("Thread Ueb5Cons "+i+" started");
		int j=0;
		while(true) { 
			try {
				Auftrag x=null; 
				x = queue.take(); 
				if (x instanceof Ende) { // Ja, instanceof geht!
					// The Ende item goes back into the queue, so the other consumers on it also
					// see it and stop.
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
		return (new Integer(i));
	} 
}
