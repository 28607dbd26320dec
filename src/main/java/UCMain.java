/*
 * Runs one producer of 100 items and two consumers of 50 each on a 50-slot queue, so all items are
 * consumed.
 */
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UCMain {
	public static void main(String[] args) {
		BlockingQueue<Integer> buffer = new ArrayBlockingQueue<Integer>(50);
		ExecutorService threadPool = Executors.newCachedThreadPool();

		threadPool.execute(new UCErzeuger(buffer, 100));
		threadPool.execute(new UCVerbraucher(buffer, 50));
		threadPool.execute(new UCVerbraucher(buffer, 50));

		// shutdown does not wait, so main prints while the tasks may still be running.
		threadPool.shutdown();

		String o = null;
		System.out.println("terminated, rest = " + o);
	}
}
