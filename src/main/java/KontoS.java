// Konto fuer NetzBuchungBuche (nicht synchronisiert, nur der Server bucht)
public class KontoS extends Konto {

	public KontoS(double stand) {
		super(stand);
	}

	public double zeigeGeld() {
		return getStand();
	}
}
