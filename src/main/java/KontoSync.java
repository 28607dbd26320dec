/**
 * Konto, dessen Ein- und Auszahlungen mit synchronized gegenseitig ausgeschlossen sind.
 */
public class KontoSync extends Konto {

   public KontoSync(double stand) {
      super(stand);
   }

   public synchronized void getGeld(double betrag) {
      super.getGeld(betrag);
   }

   public synchronized void putGeld(double betrag) {
      super.putGeld(betrag);
   }
}
