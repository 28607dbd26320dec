package edu.daltalia.concurrent;

/**
 * An order passed from the Ueb5/Ueb6 producers to the consumers.
 */
class Auftrag {
	/**
	 * Shown by toString; Ende sets it to -1.
	 */
	int nr;
	public Auftrag(int nr) {
		this.nr=nr;
	}
	@Override
	public String toString() {
		return("Auftrag("+nr+")");
	}
}
