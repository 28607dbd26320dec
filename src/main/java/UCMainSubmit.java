/*
 * Runs two producers sharing a 100-item counter and two consumers sharing another 100-item counter
 * on one 50-slot queue, so 100 items are put and taken in total. It then waits for all four tasks.
 */
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class UCMainSubmit {
	public static void main(String[] args) {
		BlockingQueue<Integer> buffer = new ArrayBlockingQueue<Integer>(50);
		ExecutorService threadPool = Executors.newCachedThreadPool();

		AtomicInteger a1 = new AtomicInteger(100);
		AtomicInteger a2 = new AtomicInteger(100);
		
		Future<?>[] futs = new Future<?>[4];
		futs[0] = threadPool.submit(new UCErzeugerSub(buffer, a1));
		futs[1] = threadPool.submit(new UCVerbraucherSub(buffer, a2));
		futs[2] = threadPool.submit(new UCVerbraucherSub(buffer, a2));
		futs[3] = threadPool.submit(new UCErzeugerSub(buffer, a1));

		threadPool.shutdown();

		Object o = null;
		try {
			// Each get blocks until its task ends; the tasks are Runnables, so a normal end yields
			// null, and an exception inside a task surfaces as ExecutionException.
			o = futs[0].get();
			o = futs[1].get();
			o = futs[2].get();
			o = futs[3].get();

		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e1) {
			e1.printStackTrace();
		} finally {
			System.out.println("O: " + o);
		}
		System.out.println("terminated, rest = " + null);
	}
}
