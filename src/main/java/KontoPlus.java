/**
 * Synchronisiertes Konto: eine Auszahlung von einem Konto ohne Guthaben
 * wartet (wait), bis eine Einzahlung (notifyAll) Geld bringt.
 */
public class KontoPlus extends Konto {

   public KontoPlus(double stand) {
      super(stand);
   }

   public synchronized void getGeld(double betrag) {
      // Waits only while stand is 0 or less; any positive stand admits any betrag, so stand can go
      // below 0.
      while (stand <= 0) {
         try {
            // An interrupt is swallowed and the loop waits again.
            wait();
         } catch (InterruptedException e) {
         }
      }
      super.getGeld(betrag);
   }

   public synchronized void putGeld(double betrag) {
      super.putGeld(betrag);
      notifyAll();
   }
}
