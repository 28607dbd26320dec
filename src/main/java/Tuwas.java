class Tuwas implements Runnable {
	String var = "";

	public Tuwas(String var) {
		this.var = var;
	}

	public void run() {
		for (int i = 0; i < 5; i++) {
			Arbeit.schaffen(100);
			System.out.println("Hi " + var + " zum " + i + "-ten");
		}
	}

}
