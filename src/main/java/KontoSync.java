/**
 * Konto, dessen Ein- und Auszahlungen mit synchronized gegenseitig ausgeschlossen sind
 * (wie bei Konto selbst).
 */
public class KontoSync extends Konto {

   /**
    * Adds nothing; the exclusion comes from Konto's synchronized methods.
    */
   public KontoSync(double stand) {
      super(stand);
   }
}
