/**
 * BankPlusUC demonstriert nebenlaefige Zugriffe eines Kontos durch 4 Geschaeftspartner.
 */
public class BankPlusUC {
   
   public static void main(String[] args) {
      
      // Same scenario as BankPlus with KontoPlusUC accounts, so both results can be compared.
      Konto a = new KontoPlusUC(0.0);
      Konto b = new KontoPlusUC(10.0);
      System.out.println("Anfang Konto a = " + a.getStand());
      System.out.println("Anfang Konto b = " + b.getStand());
      
      Thread t1 = new Ueberweisung(a,b,30.0);   // laeuft mit Konto a 
      Thread t2 = new Ueberweisung(a,b,10.0);   // laeuft mit Konto a
      Thread t3 = new Ueberweisung(b,a,20.0);   // laeuft mit Konto b
      Thread t4 = new Ueberweisung(b,a,20.0);   // laeuft mit Konto b
  
      t1.start();
      t2.start();
      t3.start();
      t4.start();
      
      // wartet auf t1 bis t4
      try {
         // Joins all four threads so final balances are read after every transfer.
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
