/*
 * Carries one int payload; Macher_VI treats a negative value as its stop marker.
 */
package edu.daltalia.ma.pp;

class Arbeit {
    public Arbeit(int a){
		this.a = a;
	}
	int a;
}
