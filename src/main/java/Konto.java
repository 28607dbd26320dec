/**
 * Konto mit einem Kontostand; Ein- und Auszahlungen sind nicht synchronisiert.
 * Die Unterklassen schuetzen den Stand auf verschiedene Arten.
 */
public class Konto {

   protected double stand;

   public Konto(double stand) {
      this.stand = stand;
   }

   public void getGeld(double betrag) {
      stand = stand - betrag;
   }

   public void putGeld(double betrag) {
      stand = stand + betrag;
   }

   public double getStand() {
      return stand;
   }

   public double anzeigen() {
      return getStand();
   }
}
