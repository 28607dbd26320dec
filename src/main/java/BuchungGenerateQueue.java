import java.util.concurrent.BlockingQueue;

/**
 * BuchungGenerateExec ueber einer BlockingQueue statt einem BoundedBuffer.
 */
class BuchungGenerateQueue extends BuchungGenerateExec {

   BuchungGenerateQueue(int work, final BlockingQueue<Ueberweisung> queue, Konto[] k){
      // Puffer, der nur in die Queue schreibt
      super(work, new BoundedBuffer<Ueberweisung>(1) {
         // Only put is replaced: every put goes to queue and blocks as queue.put does.
         public void put(Ueberweisung u) throws InterruptedException {
            queue.put(u);
         }
      }, k);
   }
}
