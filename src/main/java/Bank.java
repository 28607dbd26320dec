/**
 * Bank demonstriert nebenlaefige Zugriffe eines Kontos durch 4 Geschaeftspartner.
 */
public class Bank {
   
   public static void main(String[] args) {
      
      // Both accounts are KontoSync instances, and all four transfer threads below share them.
      Konto a = new KontoSync(20.0);
      Konto b = new KontoSync(10.0); 
      System.out.println("Anfang Konto a = " + a.getStand()); 
      System.out.println("Anfang Konto b = " + b.getStand());
      Thread t1 = new Ueberweisung(a,b,20.0);
      // t2, t3 and t4 take identical arguments, so three threads compete for the same pair of
      // accounts.
      Thread t2 = new Ueberweisung(b,a,10.0);
      Thread t3 = new Ueberweisung(b,a,10.0);
      Thread t4 = new Ueberweisung(b,a,10.0);
      t1.start();
      t2.start();
      t3.start();
      t4.start();
      try {
         // Waiting for every thread ensures the final balances are printed only after all
         // transfers have finished.
         t1.join();
         t2.join();
         t3.join();
         t4.join();
      } catch (InterruptedException e) {
         e.printStackTrace();
      }
      System.out.println("Ende Konto a = " + a.getStand()); 
      System.out.println("Ende Konto b = " + b.getStand());   
   }
}
