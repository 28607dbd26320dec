/*
 * A counting semaphore on the object's monitor. aquire waits while the count is zero or less and
 * then takes one. release returns one and wakes a waiter.
 */
package edu.daltalia.concurrent;

public class Semaphore {
	int s;  // Zaehler
	int delayed=0;
	public Semaphore(int i) {
		s=Math.abs(i);
	}
	public synchronized void aquire() {
		while (s<=0) {
			try {
				delayed++;
				this.wait();
				delayed--;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		s--;
	}
	public synchronized void release() {
		s++;
		if (s>0&&delayed>0) {this.notify();}
	}
	@Override
	public String toString() {
		return("Semaphore("+s+",w="+delayed+")");
	}
}
