/**
 * Thread that calls getGeld(betrag) on KontoA a, then putGeld(betrag) on b.
 */
public class UeberweisungA extends Thread {
	KontoA a, b;

	double betrag; 
	
	public UeberweisungA(KontoA a, KontoA b, double betrag) {
		this.a = a; this.b = b; this.betrag = betrag;
	}

	
	public void run() {
		a.getGeld(betrag);
		b.putGeld(betrag);
	}
}
