import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

public class BankQueueUC {

    public static void main(String[] args) {
        int Nbuchungen = 80;
        int geschaeftspartner = 10;
        // Bankkonten
        Konto[] konten = new Konto[geschaeftspartner];           
        for (int i=0;i<konten.length;i++){
            konten[i] = new Konto(0);
        }  
        
        /*
         * Die notwendigen Tasks BuchungGenerate und 4 * BuchungWork werden instanziiert und gestartet.
         */
        BlockingQueue<Ueberweisung> buch = new LinkedBlockingQueue<Ueberweisung>();   
        // Cached pool creates threads as needed, so all five tasks run at once.
        ExecutorService pool = Executors.newCachedThreadPool();
        Future<?> b4u0 = pool.submit(new BuchungGenerateQueue(Nbuchungen,buch,konten));        
        Future<Long> b4u1 = pool.submit(new BuchungWorkQueue(buch));
        Future<Long> b4u2 = pool.submit(new BuchungWorkQueue(buch));
        Future<Long> b4u3 = pool.submit(new BuchungWorkQueue(buch));   
        Future<Long> b4u4 = pool.submit(new BuchungWorkQueue(buch));  
        /*
         * Sobald der Task 'BuchungGenerate' beendet ist wird das Ende-Signal fuer 
         * die BuchungWork-Tasks abgesetzt. Als Synchronisation wird die Methode get() benutzt, 
         * diese Methode wartet solange bis der Task beendet ist. 
         * Nun koennen alle laufenden BuchungWork-Tasks sofort 
         * (ohne weitere Leerlaufzeit) terminieren weil ein Ende Signal konsumiert wurde.
         */
        long work=0;
        try {
           b4u0.get();
           // Exactly one end marker per worker; fewer leaves a worker blocked in take, and joins
           // below hang.
           buch.put(new EndUeberweisung());
           buch.put(new EndUeberweisung());
           buch.put(new EndUeberweisung());  
           buch.put(new EndUeberweisung());
           work += b4u1.get();
           work += b4u2.get();
           work += b4u3.get();
           work += b4u4.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }catch (ExecutionException e) {
               e.printStackTrace();
        }
        /*
         * Zum Ende der main-Methode wird das Gesamtsaldo aller Konten berechnet.
         */
        double deposit = 0;         
        for (int i=0;i<konten.length;i++){
            deposit += konten[i].anzeigen();
        }
        System.out.println("Saldo aller Buchungen: " + deposit); 
        System.out.println("work done = " + work);         
        // Shutdown after all results are in, so no task is still running.
        pool.shutdown();
    }
}
