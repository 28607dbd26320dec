import java.util.concurrent.Semaphore;

/** Legt in seinem Thread neue Memory-Objekte an; generate() gibt das neue heraus (null, solange keins da ist) */
class CPUEins extends Thread {

	Semaphore guard;
	Memory mem = null;
	volatile boolean done = false;

	public CPUEins(Semaphore guard) {
		this.guard = guard;
	}

	@Override
	public void run() {
		// Released before the loop, so whoever acquires guard knows this thread runs.
		guard.release();
		while (!done) {
			// A new Memory is made only after generate has taken the previous one.
			if (mem == null)
				mem = new Memory();
			Thread.yield();
		}
	}

	public Memory generate() {
		Memory m = mem;
		mem = null;
		return m;
	}
}
