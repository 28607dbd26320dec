/**
 * Field initializers run before the constructor body, so a and b go 0 to 1 and 2.
 */
class Memory {

	// Diese beiden werden untersucht

	int a = 0;
	int b = 0;

	public Memory() {
		a = 1;
		b = 2;
	}

}
