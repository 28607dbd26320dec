/**
 * Konto mit einem Kontostand; Ein- und Auszahlungen sind synchronisiert,
 * denn die Puffer-Programme buchen mit mehreren Threads auf dieselben Konten.
 * Die Unterklassen schuetzen den Stand auf ihre eigene Art.
 */
public class Konto {

   /**
    * protected so subclasses can test stand in their own waits.
    */
   protected double stand;

   public Konto(double stand) {
      this.stand = stand;
   }

   /**
    * Locks this; subclasses that lock otherwise still take this monitor via super.
    */
   public synchronized void getGeld(double betrag) {
      stand = stand - betrag;
   }

   public synchronized void putGeld(double betrag) {
      stand = stand + betrag;
   }

   public double getStand() {
      return stand;
   }

   public double anzeigen() {
      return getStand();
   }
}
