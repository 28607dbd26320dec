package edu.daltalia.ma.pv;

public class Uebung1a {

	public static void main(String[] args) {
		
		int t = 10 ;
		int arbeit = 1000000 ;

		/** Arrray der Threads erzeugen **/
		ThFaden[] threads = new ThFaden[t] ;
		for (int i = 0 ; i < t ; i++) {
			threads[i] = new ThFaden(i,arbeit); }

		System.out.println("Threads created.");
		
		/**Threads zum Leben erwecken **/
		for (int i = 0 ; i < t ; i++) {
			// All threads are started before any join, so they run concurrently.
			threads[i].start();            }
		
		System.out.println("Threads started.");
		
		/**Warten, bis alle Threads beendet sind **/
		for (int i = 0 ; i < t ; i++) {
			try { threads[i].join(); }
			catch (InterruptedException e)
			{ e.printStackTrace(); }		}
		System.out.println("Threads terminated.");
		
		
		/** Berechnung der bei Beendigung gespeicherten Summen **/
		double gesammt = 0 ;
			for (int i = 0; i < t ; i++) {
			// s is read only after every join has returned.
			gesammt += threads[i].s ;	}
		System.out.println("gesammte Summe = " + gesammt);	
	
	
	
	
	}

}
