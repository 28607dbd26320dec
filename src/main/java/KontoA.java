/**
 * Synchronisiertes Konto fuer FinanzA und Buchung.
 */
public class KontoA extends KontoSync {

   public KontoA(double stand) {
      super(stand);
   }

   /**
    * Same value as getStand and anzeigen; only the name differs.
    */
   public double zeigeGeld() {
      return getStand();
   }
}
