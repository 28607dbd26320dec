/**
 * Buchung generiert stochastisch Ueberweisungen 
 * und entnimmt diese Ueberweisungen aus dem Puffer zur Abarbeitung.
 */
public class Buchung {

    /**
     * main Methode
     */
    public static void main(String[] args) throws InterruptedException {
        int Nbuchungen = 100;
        int geschaeftspartner = 10;
        // There are ten slots for 100 transfers, so the generator blocks in put whenever the
        // readers fall behind.
        int kapazitaet = 10;
        // Puffer + Ueberweisungserzeuger + Ueberweisunger
        BoundedBuffer buch = new BoundedBuffer(kapazitaet);
        // Bankkonten mit Anfangsbilanz
        KontoA[] konten = new KontoA[geschaeftspartner];
        // Totals the starting balances so they can be compared with the final sum printed at the
        // end.
        double balance = 0;
        for (int i=0;i<konten.length;i++){
            konten[i] = new KontoA(0.0);
            double stand = konten[i].zeigeGeld();
            balance += stand;
            System.out.println("Konto " + i + " Stand " + stand);
        }
        System.out.println("Balance " + balance);
        Thread b4u0 = new BuchungGenerate(Nbuchungen,buch,konten);        
        // Reader shares are 100/2 + 100/4 + 100/4 = 50 + 25 + 25, exactly Nbuchungen; integer
        // division can make the sum smaller, e.g. 102 gives 101, which leaves items unread.
        Thread b4u1 = new BuchungDo(Nbuchungen/2,buch,"1");
        Thread b4u2 = new BuchungDo(Nbuchungen/4,buch,"2");
        Thread b4u3 = new BuchungDo(Nbuchungen/4,buch,"3");
        b4u0.start();
        b4u1.start();
        b4u2.start();
        b4u3.start();
        // Joins all four threads before the final balances are read.
        b4u0.join();
        b4u1.join();
        b4u2.join();
        b4u3.join();
        // Endbilanz
        double balanceEnde = 0;
        for (int i=0;i<konten.length;i++){
            double stand = konten[i].zeigeGeld();
            balanceEnde += stand;
            System.out.println("Konto " + i + " Stand " + stand);
        }
        System.out.println("Balance " + balanceEnde);
    }
}
