/*
 * Thread that moves betrag from a to b, calling getGeld on a and then putGeld on b, with no
 * locking here.
 */
import java.io.Serializable;

// Nicht synchronisierte Version
public class Ueberweisung extends Thread implements Serializable {
	Konto a, b;

	double betrag; 
	
	public Ueberweisung(Konto a, Konto b, double betrag) {
		this.a = a; this.b = b; this.betrag = betrag;
	}

	
	public void run() {
		a.getGeld(betrag);
		b.putGeld(betrag);
	}
}
