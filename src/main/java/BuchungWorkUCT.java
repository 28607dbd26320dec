/**
 * BuchungWorkUCT fuehrt als Thread Ueberweisungen aus dem Puffer aus,
 * bis eine EndUeberweisung kommt oder der Thread unterbrochen wird.
 */
class BuchungWorkUCT extends Thread {

   private BoundedBuffer<Ueberweisung> buffer;

   BuchungWorkUCT(BoundedBuffer<Ueberweisung> buffer){
      this.buffer = buffer;
   }

   public void run(){
      try {
         // The count from call is dropped; an interrupt while waiting on the buffer ends the
         // thread with a message.
         new BuchungWorkExec(buffer).call();
      } catch (InterruptedException e) {
         System.out.println(this + " unterbrochen");
      }
   }
}
