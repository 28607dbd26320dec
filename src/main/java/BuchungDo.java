/**
 * BuchungDo entnimmt Ueberweisungen aus dem BoundedBuffer
 * und fuehrt sie aus.
 */
class BuchungDo extends Thread {

   private int anzahl;

   private BoundedBuffer buffer;
   
   private String me = "-";


   /**
    * bekommt die Anzahl der auszufuehrenden Ueberweisungen,
    * den Puffer und eine Kennung fuer die Ausgabe uebergeben.
    */
   BuchungDo(int anzahl, BoundedBuffer buffer,String me){
      this.me = me;
      this.anzahl=anzahl;
      this.buffer = buffer;
   }
   
   public void run(){
      // Takes exactly anzahl entries; if fewer are ever put, get blocks forever.
      for (int i=0;i<anzahl;i++){
         try {
            Ueberweisung u = (Ueberweisung) buffer.get();
            System.out.print(me);
            // run is called directly, so the transfer runs on this thread, not a new one.
            u.run();
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
       } 
      System.out.println();
   }   
}
