// Konto fuer NetzBuchungBuche; es bucht ueber Kontos synchronisierte Methoden
public class KontoS extends Konto {

	public KontoS(double stand) {
		super(stand);
	}

	/**
	 * Same value as getStand; bookings use Konto's synchronized methods.
	 */
	public double zeigeGeld() {
		return getStand();
	}
}
