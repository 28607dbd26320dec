/*
 * Same int payload as Arbeit, plus a toString so Macher_VII can print queued items.
 */
package edu.daltalia.ma.pp;

class Arbeit2 {
    int a;

	public Arbeit2(int a) {
		this.a = a;
	}

	@Override
	public String toString() {
		return "Arbeit2(" + a + ")";
	}
	
}
