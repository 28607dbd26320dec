/*
 * A thread that takes the shared Semaphore, holds it for a random 0–49 ms and then releases it. It
 * prints the semaphore's count and number of waiters after each step.
 */
package edu.daltalia.concurrent;

class ThreadBsp4 extends Thread {
	Semaphore sem;
	int i;
	public ThreadBsp4(int i, Semaphore s) {
		sem=s;
		this.i=i;
	}
	@Override
	public void run() {
		System.out.println("Thread "+i+" started");
		sem.aquire();
		System.out.println("Semaphore aquired in Thread "+i+": "+sem);
		try {
			Thread.sleep((int)(Math.random()*50));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		sem.release();
		System.out.println("Semaphore released in Thread "+i+": "+sem);
	}
}
