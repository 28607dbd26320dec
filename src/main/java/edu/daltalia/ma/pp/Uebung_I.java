/*
 * Starts ten Faden threads with params 0 to 9, then joins each in turn, so terminated prints only
 * after all have finished; their output may interleave.
 */
package edu.daltalia.ma.pp;

public class Uebung_I {

	static int ANZAHL = 10;

	public static void main(String[] args) {
		Thread[] t = new Thread[ANZAHL];
		for (int i = 0; i < ANZAHL; i++) {
			t[i] = new Thread(new Faden(i));
			t[i].start();
		}
		for (int i = 0; i < ANZAHL; i++) {
			try {
				t[i].join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		System.out.println("terminated");
	}

}
