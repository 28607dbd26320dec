/*
 * Runs a producer-consumer bank simulation on an executor: a BuchungGenerateExec task puts 80
 * random transfers among 10 accounts into a 50-slot buffer, and four BuchungWorkExec tasks read
 * from that buffer. The main thread then adds one EndUeberweisung per worker. It sums the Long
 * from each worker's Future as work done, then totals the account balances.
 */
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BankBufferUCExecutor {

    public static void main(String[] args) {
        int Nbuchungen = 80;
        int geschaeftspartner = 10;
        int kapazitaet = 50;
        // With two pool threads for five tasks, the generator and the first worker start at once,
        // and the other three workers wait in the pool's queue for a free thread.
        int threads = 2;
        // Bankkonten
        Konto[] konten = new Konto[geschaeftspartner];           
        for (int i=0;i<konten.length;i++){
            konten[i] = new Konto(0);
        }  
        // Puffer + Ueberweisungserzeuger + Ueberweisunger
        BoundedBuffer<Ueberweisung> buch = new BoundedBufferUtilCon(kapazitaet,false);
        ExecutorService pool = Executors.newFixedThreadPool(threads);
        Future<?> b4u0 = pool.submit(new BuchungGenerateExec(Nbuchungen,buch,konten));        
        Future<Long> b4u1 = pool.submit(new BuchungWorkExec(buch));
        Future<Long> b4u2 = pool.submit(new BuchungWorkExec(buch));
        Future<Long> b4u3 = pool.submit(new BuchungWorkExec(buch));   
        Future<Long> b4u4 = pool.submit(new BuchungWorkExec(buch));  
        // End Signal
        long work=0;
        try {
           // get blocks until all 80 transfers are in the buffer, so the end markers land behind
           // them.
           b4u0.get();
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
        } catch (ExecutionException e) {
               e.printStackTrace();
        }
        // Bilanz
        double deposit = 0;         
        for (int i=0;i<konten.length;i++){
            deposit += konten[i].anzeigen();
        }
        System.out.println("Saldo aller Buchungen: " + deposit); 
        System.out.println("work done = " + work);  
        pool.shutdown();
    }
}
