package thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Pool von Arbeitern, einer je Prozessor, die Jobs der Reihe nach abarbeiten */
public class ThreadPool {
    /**
     * Size is fixed to the processor count at construction; further jobs wait in the queue.
     */
    private final ExecutorService workers =
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    /** reiht einen Job ein */
    public void addJob(Runnable job) {
        workers.execute(job);
    }

    /** laesst die eingereihten Jobs fertig laufen und beendet dann die Arbeiter */
    public void terminate() {
        // After this, addJob throws RejectedExecutionException.
        workers.shutdown();
        try {
            // Waits with no practical limit.
            workers.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // When interrupted it returns while jobs may still be running.
            e.printStackTrace();
        }
    }
}
