/**
 * Konto fuer FinanzB: eine Auszahlung ohne Guthaben wartet wie bei KontoPlus.
 */
public class KontoB extends KontoPlus {

   public KontoB(double stand) {
      super(stand);
   }

   /**
    * Same as getStand; the waiting comes from KontoPlus.getGeld.
    */
   public double zeigeGeld() {
      return getStand();
   }
}
