/*
 * Runnable that takes one permit from the shared Semaphore, holds it for about 11 ms and releases
 * it. For an i with i%100 == 17 it throws after acquiring, so that thread never reaches release
 * and its permit stays taken.
 */
package edu.daltalia.ma.pp;

class SemaFaden implements Runnable {

	int i;
	Semaphore sem;
	
	public SemaFaden(int i, Semaphore sem) {
		this.i = i;
		this.sem = sem;
	}
	@Override
	public void run() {
		System.out.println("SemaFaden(" + i +")"); 
		sem.aquire();
		System.out.println("aquire(" + i +")");
		
		try {
			Thread.currentThread().sleep(11);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (i%100 == 17) throw new RuntimeException("Fehler bei thread 17");
		System.out.println("end(" + i +")");
		sem.release();
	}
	
	

}
