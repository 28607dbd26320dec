/*
 * Runnable that sums Math.sin(i) for i from 0 to anzahl-1 in a local variable and prints the sum
 * with its number.
 */
package edu.daltalia.ma.pv;

class Faden implements Runnable {
    int mynumber;
    int anzahl ;
    public Faden(int m, int a) {mynumber = m ; anzahl = a ; }
    public void run() {
    	System.out.println("Hallo von Thread Faden(" + mynumber + ")");
    	double s = 0 ;
    	// With anzahl of 0 or less the loop is skipped and s stays 0.
    	for (int i = 0 ; i < anzahl ; i++) {
    	  s+= Math.sin(i);
    	}
    	System.out.println("Thread Faden(" + mynumber + ") beendet: s = " + s);
    }
}
