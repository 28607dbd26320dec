/*
 * Starts ANZAHL (1000) threads, each running a SemaFaden with its index and one shared Semaphore
 * built with 10. It then joins them in order and prints the semaphore and the elapsed
 * milliseconds.
 */
package edu.daltalia.ma.pp;

public class Uebung_III {

	static int ANZAHL = 1000;

	public static void main(String[] ss) {

		Semaphore s = new Semaphore(10);

		long ts = System.currentTimeMillis() ;
		
		Thread[] threads = new Thread[ANZAHL];
		for (int i = 0; i < ANZAHL; i++) {
			threads[i] = new Thread(new SemaFaden(i, s));
			threads [i].start();
		}
		System.out.println("starting to join");
		for (int i = 0; i < ANZAHL; i++) {
			try {
				System.out.println("join(" + i + ")");
				// Waits in 7 ms slices and calls release on s once after every slice, including
				// the slice in which the thread ends.
				while (threads[i].isAlive())
				{
					threads[i].join(7);
					s.release();
				}

			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		System.out.println("Semaphore " + s);
		
		long differenz = System.currentTimeMillis() - ts ;
		System.out.println("dauer = " + differenz) ;
	}

}
