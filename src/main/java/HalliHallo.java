import java.util.concurrent.Callable;

/** Aufgabe fuer UCHello: arbeitet etwas und gruesst mit ihrer Nummer */
class HalliHallo implements Callable<String> {
	int nr;

	public HalliHallo(int nr) {
		this.nr = nr;
	}

	public String call() {
		// The work comes before the greeting, so each task takes some time.
		Arbeit.schaffen(100);
		return "Halli Hallo " + nr;
	}
}
