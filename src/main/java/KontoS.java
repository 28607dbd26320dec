// Konto fuer NetzBuchungBuche (nicht synchronisiert, nur der Server bucht)
public class KontoS {
	double stand;

	public KontoS(double stand) {
		this.stand = stand;
	}

	public double zeigeGeld() {
		return stand;
	}

	public void getGeld(double betrag) {
		stand = stand - betrag;
	}

	public void putGeld(double betrag) {
		stand = stand + betrag;
	}
}
