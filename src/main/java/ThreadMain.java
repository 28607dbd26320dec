import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;

// Startet die kleinen Threads: Faden, Tuwas, DritterThread, MyLong, Erzeuger und eine Pipeline aus PipeStep
public class ThreadMain {

	public static void main(String[] args) throws InterruptedException {
		Thread[] threads = {new Thread(new Faden("Anna")), new Thread(new Tuwas("Bert")), new DritterThread()};
		for (Thread t : threads) t.start();
		for (Thread t : threads) t.join();

		// 4 Threads erhoehen den Zaehler je 10 mal
		MyLong zaehler = new MyLong(0);
		Thread[] erhoehen = new Thread[4];
		for (int i = 0; i < erhoehen.length; i++) {
			// The check below expects 4 x 10 = 40 increments.
			erhoehen[i] = new Thread(() -> { for (int k = 0; k < 10; k++) zaehler.increment(); });
			erhoehen[i].start();
		}
		for (Thread t : erhoehen) t.join();
		System.out.println("MyLong = " + zaehler.get() + "  " + (zaehler.get() == 40));

		// der Erzeuger legt 1 bis 100 in den Puffer, main nimmt sie heraus
		BoundedBuffer<Integer> puffer = new BoundedBuffer<Integer>(10);
		Erzeuger erzeuger = new Erzeuger(puffer);
		erzeuger.start();
		int summe = 0;
		// Takes exactly 100 values; 1 + 2 + ... + 100 = 5050.
		for (int i = 1; i < 101; i++) summe += puffer.get();
		erzeuger.join();
		System.out.println("summe = " + summe + "  " + (summe == 5050));

		// Pipeline: so viele Stufen wie Werte, je zwei Stufen teilen eine Uebergabe-Queue
		Integer[] werte = {5, 3, 8, 1, 5, 2};
		int n = werte.length;
		// n + 1 queues for n stages: stage i sits between q[i] and q[i + 1].
		BlockingQueue[] q = new BlockingQueue[n + 1];
		// A SynchronousQueue holds nothing, so every put waits for a take on the other side.
		for (int i = 0; i <= n; i++) q[i] = new SynchronousQueue();
		for (int i = 0; i < n; i++) new PipeStep(i, q[i], q[i + 1]).start();
		for (Integer w : werte) q[0].put(w);
		q[0].put(PipeStep.END);
		q[n].put(q[n].take());   // END kommt rechts an und geht zurueck
		Integer[] sortiert = new Integer[n];
		// The 6 values come back on q[0], followed by END.
		for (int i = 0; i < n; i++) sortiert[i] = (Integer) q[0].take();
		q[0].take();   // END
		Arrays.sort(werte);
		System.out.println("sortiert = " + Arrays.toString(sortiert) + "  " + Arrays.equals(werte, sortiert));
	}

}
