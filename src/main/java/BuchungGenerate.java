class BuchungGenerate extends Thread {

   BoundedBuffer<Ueberweisung> buffer;
      
   int    work;
   
   Konto[] konten;
   
   /**
    * bekommt die Anzahl der zu erzeugenden Ueberweisungen uebergeben,
    * und den Puffer.
    */
   public BuchungGenerate(int work, BoundedBuffer<Ueberweisung> buffer, Konto[] k){
      this.buffer = buffer;
      this.work = work;
      konten = k;
   }
   
   /**
    * Erzeugt 'work' zufaellige Ueberweisungen und legt sie in den Puffer.
    */
   public void run(){
      for (int i=0;i<work;i++){
         // k1 and k2 are drawn independently and may be equal, giving a transfer to the same
         // account.
         int k1 = (int)(Math.random()*konten.length);
         int k2 = (int)(Math.random()*konten.length);
         // Amount in [0, 100) with full double precision.
         double v = 100*Math.random();
         Ueberweisung u = new Ueberweisung(konten[k1],konten[k2],v);
         System.out.println("neue Ueberweisung: " + u);  
         try {
            // Blocks while the buffer is full; an interrupt drops this transfer and continues.
            buffer.put(u);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }           
       } 
   }   

}
