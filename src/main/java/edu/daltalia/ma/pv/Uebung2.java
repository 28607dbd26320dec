/*
 * Creates 10000 ThFaden2 threads with 1000 sine terms each and times them from start to the last
 * join. It then prints two totals: one adding the s field read from each thread, and one that
 * ThFaden2 built through its synchronized addToSum.
 */
package edu.daltalia.ma.pv;

public class Uebung2 {

	public static void main(String[] args) {
		
		int t = 10000 ;
		int arbeit = 1000 ;

		/** Arrray der Threads erzeugen **/
		ThFaden2[] threads = new ThFaden2[t] ;
		for (int i = 0 ; i < t ; i++) {
			threads[i] = new ThFaden2(i,arbeit); }

		System.out.println("Threads created.");
		
		long time = System.currentTimeMillis();
		
		/**Threads zum Leben erwecken **/
		for (int i = 0 ; i < t ; i++) {
			threads[i].start();            }
		
		System.out.println("Threads started.");
		
		/**Warten, bis alle Threads beendet sind **/
		for (int i = 0 ; i < t ; i++) {
			try { threads[i].join(); }
			catch (InterruptedException e)
			{ e.printStackTrace(); }		}
		System.out.println("Threads terminated.");
		
		// The time covers starting and joining, not creating the threads.
		time = System.currentTimeMillis() - time;
		
		/** Berechnung der bei Beendigung gespeicherten Summen **/
		double gesammt = 0 ;
			// Reading s after join sees the value the thread wrote, because join orders its writes
			// before this read.
			for (int i = 0; i < t ; i++) {
			gesammt += threads[i].s ;	}
		System.out.println("gesammte Summe = " + gesammt);	
		// Adds the same per-thread sums in a different order, so its last digits can differ from
		// gesammt.
		System.out.println("synchronisierte gesammte Summe = " + ThFaden2.getSum());
		System.out.println("Zeit " + time + " milliseconds");
	}

}
