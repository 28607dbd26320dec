/*
 * Holds a running double sum that several threads add to under the object's lock.
 */
package edu.daltalia.concurrent;

class Ergebnis {
	double summe=0.0;

	public Ergebnis(double d) {
		this.summe=d;
	}

	public synchronized void addTo(double d) {
		summe+=d;
	}
	public synchronized double get() {
		return summe;
	}
}
