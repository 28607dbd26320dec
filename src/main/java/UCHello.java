/*
 * Runs ten HalliHallo tasks through invokeAll on a cached pool, prints each String result in
 * submission order, then shuts the pool down.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class UCHello {
	public static void main(String[] args) throws InterruptedException, ExecutionException {
		ExecutorService threadPool = Executors.newCachedThreadPool();
		List<Future<String>> tasks = new ArrayList<Future<String>>();
		List<HalliHallo> warteliste = new ArrayList<HalliHallo>();
		for (int i = 0; i < 10; i++)
			warteliste.add(new HalliHallo(i));
		tasks = threadPool.invokeAll(warteliste);
		System.out.println("tasks = " + tasks.size());
		for (Future<String> task : tasks) {
			// invokeAll has already waited for all tasks, so get returns at once, or throws
			// ExecutionException if the task threw.
			String o = task.get();
			System.out.println("o = " + o);
		}
		threadPool.shutdown();
	}
}
