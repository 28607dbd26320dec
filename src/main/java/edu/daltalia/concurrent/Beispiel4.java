package edu.daltalia.concurrent;

/**
 * Starts five ThreadBsp4 threads on one Semaphore that lets two of them in at once.
 */
public class Beispiel4 {
	public static void main(String[] args) {
		// Two permits, so at most two of the five threads are inside at once.
		Semaphore sem=new Semaphore(2);
		ThreadBsp4[] th=new ThreadBsp4[5];
		for (int i=0; i<th.length; i++) {
			th[i]=new ThreadBsp4(i, sem);
		}
		Beispiel2.starte(th);
		// Printed after all threads are joined, so it shows the final state.
		System.out.println("Ende: "+sem);
	}
}
