/**
 * Konto, dessen Ein- und Auszahlungen ein Semaphor (Sema) gegenseitig ausschliesst.
 */
public class KontoSema extends Konto {

   private Sema mutex = new Sema(1);

   public KontoSema(double stand) {
      super(stand);
   }

   public void getGeld(double betrag) {
      // Sema with 1 permit admits one booking at a time; super also holds this's monitor.
      mutex.P();
      super.getGeld(betrag);
      mutex.V();
   }

   public void putGeld(double betrag) {
      mutex.P();
      super.putGeld(betrag);
      mutex.V();
   }
}
