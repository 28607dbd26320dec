/*
 * Shared double accumulator; add does its read-modify-write under the object's lock, so concurrent
 * adds from SumFaden threads each count.
 */
package edu.daltalia.ma.pp;

class Gesamt {

	private double gs;
	public Gesamt(double f) {
		this.gs = f;
	}
	public void set(double f) {
		this.gs = f;
	}
	public double get() {
		return gs;
	}
	public void add(double v) {
		synchronized(this) {
			this.gs = gs + v;
		}
	}
	@Override
	public String toString() {
		return Double.toString(gs);
	}
	
	
}
