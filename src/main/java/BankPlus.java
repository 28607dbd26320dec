/**
 * BankPlus demonstriert nebenlaefige Zugriffe eines Kontos durch 4 Geschaeftspartner.
 */
public class BankPlus {
   
   /**
    * dient der Demonstration von nebenlaeufigen Zugriff auf Konten. 
    * Durch 4 Threads wid der Kontostand eines Kontos beeinflusst.
    * @param args nicht benutzt
    */
   public static void main(String[] args) {
      
      /* Die Bankkonten werden instanziiert.
       * Konto a und b stehen als Referenzvariablevom Interface Konto zur Verfügung.
       */
      Konto a = new KontoPlus(0.0);
      // Account a starts at 0 and b at 10; a must pay 40 but only receives 40 from b.
      Konto b = new KontoPlus(10.0); 
      System.out.println("Anfang Konto a = " + a.getStand()); 
      System.out.println("Anfang Konto b = " + b.getStand());

      /**
       * Es werden 4 Tasks instanziert.
       * Jede Ueberweisung wird von einem Threads ausgefuehrt.
       */
      Thread t1 = new Ueberweisung(a,b,30.0);   // laeuft mit Konto a 
      Thread t2 = new Ueberweisung(a,b,10.0);   // laeuft mit Konto a
      Thread t3 = new Ueberweisung(b,a,20.0);   // laeuft mit Konto b
      Thread t4 = new Ueberweisung(b,a,20.0);   // laeuft mit Konto b
     
      // die Tasks werden zur Nebenlaeufigkeit erweckt
      t1.start();
      t2.start();
      t3.start();
      t4.start();
      
      // wartet auf t1 und t2 und t3 und t4
      try {
         // Waits for all four threads before reading the final balances.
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
