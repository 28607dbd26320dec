/**
 * Starts four transfer threads on two KontoSema accounts opened with 20 and 10, joins them all,
 * and prints both balances before and after.
 */
public class BankSema {

   public static void main(String[] args) {
      Konto a = new KontoSema(20.0);
      Konto b = new KontoSema(10.0); 
      System.out.println("Anfang Konto a = " + a.getStand()); 
      System.out.println("Anfang Konto b = " + b.getStand());
      Thread t1 = new Ueberweisung(a,b,20.0);
      // The last three threads share identical arguments, so they contend for the same accounts.
      Thread t2 = new Ueberweisung(b,a,10.0);
      Thread t3 = new Ueberweisung(b,a,10.0);
      Thread t4 = new Ueberweisung(b,a,10.0);
      t1.start();
      t2.start();
      t3.start();
      t4.start();
      try {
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
