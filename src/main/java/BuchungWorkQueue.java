import java.util.concurrent.BlockingQueue;

/**
 * BuchungWorkExec ueber einer BlockingQueue statt einem BoundedBuffer.
 */
class BuchungWorkQueue extends BuchungWorkExec {

   BuchungWorkQueue(final BlockingQueue<Ueberweisung> queue){
      // Puffer, der nur aus der Queue liest
      super(new BoundedBuffer<Ueberweisung>(1) {
         // Only get is replaced: take blocks until the queue holds an element.
         public Ueberweisung get() throws InterruptedException {
            return queue.take();
         }
      });
   }
}
