/**
 * Runs 80 random transfers between 10 accounts that start at zero through a fair 50-slot buffer.
 * One BuchungGenerate thread fills it, four BuchungDo threads each take 20 and run them, and the
 * summed balance is printed after all joins.
 */
public class BankBufferUtilCon{
    
    public static void main(String[] args) {
        int Nbuchungen = 80;
        int geschaeftspartner = 10;
        int kapazitaet = 50;        
        // Bankkonten
        Konto[] konten = new Konto[geschaeftspartner];           
        for (int i=0;i<konten.length;i++){
            konten[i] = new Konto(0);
        }           
        // Puffer + Ueberweisungserzeuger + Ueberweisunger
        BoundedBuffer<Ueberweisung> buch = new BoundedBufferUtilCon(kapazitaet,true);
        Thread b4u0 = new BuchungGenerate(Nbuchungen,buch,konten);        
        // The reader counts must sum to Nbuchungen: 4 × 20 = 80, so no reader waits forever in get
        // and no item is left over.
        Thread b4u1 = new BuchungDo(20,buch,"1");
        Thread b4u2 = new BuchungDo(20,buch,"2");
        Thread b4u3 = new BuchungDo(20,buch,"3");
        Thread b4u4 = new BuchungDo(20,buch,"4");
        b4u0.start(); b4u1.start(); b4u2.start(); b4u3.start(); b4u4.start();
        try {
           b4u0.join();
           b4u1.join();
           b4u2.join();
           b4u3.join();
           b4u4.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }   
        // Bilanz
        double deposit = 0;         
        for (int i=0;i<konten.length;i++){
            deposit += konten[i].anzeigen();
        }
        System.out.println("Saldo aller Buchungen: " + deposit);     
    }
}
