/**
 * Runnable producer for an executor: run creates work transfers between randomly chosen accounts,
 * puts each into the shared buffer, then reports how many it generated.
 */
class BuchungGenerateExec implements Runnable {

   BoundedBuffer<Ueberweisung> buffer;
      
   int    work;
   
   Konto[] konten;
   
   /**
    * bekommt die Anzahl der zu erzeugenden Ueberweisungen uebergeben,
    * und den Puffer.
    */
   public BuchungGenerateExec(int work, BoundedBuffer<Ueberweisung> buffer, Konto[] k){
      this.buffer = buffer;
      this.work = work;
      konten = k;
   }
   
   /**
    * Erzeuge 'work' Ueberweisungen
    */
   public void run(){
      for (int i=0;i<work;i++){
         int k1 = (int)(Math.random()*konten.length);
         int k2 = (int)(Math.random()*konten.length);
         // Rounds to cents: 0.123456 gives 1234.56, which rounds to 1235 and then becomes 12.35.
         double v = Math.round(Math.random()*100*100)/100.0;
         Ueberweisung u = new Ueberweisung(konten[k1],konten[k2],v);
         System.out.println("neue Ueberweisung: " + u);  
         try {
            // Blocks while the buffer is full; if the thread is interrupted, that transfer is
            // skipped.
            buffer.put(u);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }           
       } 
       System.out.println(this + " hat " + work +" Ueberweisungen generiert");
   }   

}
