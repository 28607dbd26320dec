package edu.daltalia.concurrent;

/**
 * End marker: a consumer that takes it puts it back and stops.
 */
class Ende extends Auftrag {
	public Ende() {
		// Uses -1 as the number, shown as Auftrag(-1).
		super(-1);
	}
}
