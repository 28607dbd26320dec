/**
 * Thread that calls getGeld(betrag) on KontoB a, then putGeld(betrag) on b.
 */
public class UeberweisungB extends Thread {
	KontoB a, b;

	double betrag; 
	
	public UeberweisungB(KontoB a, KontoB b, double betrag) {
		this.a = a; this.b = b; this.betrag = betrag;
	}

	
	public void run() {
		a.getGeld(betrag);
		b.putGeld(betrag);
	}
}
