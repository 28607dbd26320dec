import java.util.concurrent.Semaphore;

/** Prueft in seinem Thread die uebergebenen Memory-Objekte auf a == 1 und b == 2 */
class CPUZwei extends Thread {

	Semaphore guard;
	Memory mem = null;
	volatile boolean done = false;

	public CPUZwei(Semaphore guard) {
		this.guard = guard;
	}

	@Override
	public void run() {
		guard.release();
		while (!done) {
			// mem is read once into m, so the check uses one object even if toCheck replaces mem
			// meanwhile.
			Memory m = mem;
			if (m != null) {
				mem = null;
				if (m.a != 1 || m.b != 2)
					System.out.println("\nFehler: a = " + m.a + ", b = " + m.b);
			}
			Thread.yield();
		}
	}

	public void toCheck(Memory m) {
		mem = m;
	}
}
