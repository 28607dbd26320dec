/*
 * Serializable transfer holding account indices, so run applies getGeld then putGeld to entries of
 * the given KontoS array.
 */
import java.io.Serializable;

// Nicht synchronisierte Version (serializable)
public class UeberweisungS implements Serializable {
	int a, b;

	double betrag; 
	
	public UeberweisungS(int a, int b, double betrag) {
		this.a = a; this.b = b; this.betrag = betrag;
	}

	
	public void run(KontoS[] konten) {
		konten[a].getGeld(betrag);
		konten[b].putGeld(betrag);
	}
}
