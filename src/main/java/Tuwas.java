/**
 * Runnable that five times calls Arbeit.schaffen(100), then prints its name and the round.
 */
class Tuwas implements Runnable {
	String name = "";

	public Tuwas(String name) {
		this.name = name;
	}

	public void run() {
		for (int i = 0; i < 5; i++) {
			Arbeit.schaffen(100);
			System.out.println("Hi " + name + " zum " + i + "-ten");
		}
	}

}
