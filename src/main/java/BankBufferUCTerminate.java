/**
 * demonstriert das Beenden der Ueberweisunger
 * ueber End-Ueberweisungen im Puffer
 */
public class BankBufferUCTerminate {
    
    public static void main(String[] args) {
        int Nbuchungen = 800;
        int geschaeftspartner = 10;
        int kapazitaet = 100;        
        // Bankkonten
        Konto[] konten = new Konto[geschaeftspartner];           
        for (int i=0;i<konten.length;i++){
            konten[i] = new Konto(0);
        }          
        // Puffer + Ueberweisungserzeuger + Ueberweisunger
        BoundedBuffer<Ueberweisung> buch = new BoundedBufferUtilCon(kapazitaet,true);
        // One generator thread puts 800 transfers into a fair 100-slot buffer while four
        // BuchungWorkUCT threads read from it.
        Thread b4u0 = new BuchungGenerate(Nbuchungen,buch,konten);        
        Thread b4u1 = new BuchungWorkUCT(buch);
        Thread b4u2 = new BuchungWorkUCT(buch);
        Thread b4u3 = new BuchungWorkUCT(buch);
        Thread b4u4 = new BuchungWorkUCT(buch);
        b4u0.start(); b4u1.start(); b4u2.start(); b4u3.start(); b4u4.start();
        try {
           // The four end markers are queued only after the generator has finished, one per
           // worker, behind every real transfer.
           b4u0.join();
           buch.put(new EndUeberweisung());
           buch.put(new EndUeberweisung());
           buch.put(new EndUeberweisung());
           buch.put(new EndUeberweisung());
           // Only b4u1 is also interrupted; the other three workers get no interrupt and depend on
           // the end markers alone.
           b4u1.interrupt();
           
           b4u1.join();
           b4u2.join();
           b4u3.join();
           b4u4.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } 
        // Bilanz
        double deposit = 0;         
        // The balances are read only after all four workers have joined.
        for (int i=0;i<konten.length;i++){
            deposit += konten[i].anzeigen();
        }
        System.out.println("Saldo aller Buchungen: " + deposit);       
    }
}
