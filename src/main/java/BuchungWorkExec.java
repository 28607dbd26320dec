import java.util.concurrent.Callable;

/**
 * BuchungWorkExec entnimmt Ueberweisungen aus dem Puffer und fuehrt sie aus,
 * bis eine EndUeberweisung kommt; liefert die Anzahl der ausgefuehrten Ueberweisungen.
 */
class BuchungWorkExec implements Callable<Long> {

   private BoundedBuffer<Ueberweisung> buffer;

   BuchungWorkExec(BoundedBuffer<Ueberweisung> buffer){
      this.buffer = buffer;
   }

   public Long call() throws InterruptedException {
      long anzahl = 0;
      Ueberweisung u = buffer.get();
      // The EndUeberweisung is neither run nor counted; each worker stops at the first one it
      // takes, so every worker needs its own.
      while (!(u instanceof EndUeberweisung)) {
         // run wird direkt aufgerufen: die Ueberweisung laeuft in diesem Thread.
         u.run();
         anzahl++;
         u = buffer.get();
      }
      return anzahl;
   }
}
