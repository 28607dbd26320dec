/*
 * Stand-in for the JOMP runtime, which no registry serves: only what this project calls.
 */
package jomp.runtime;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

/**
 * Runs parallel regions on N threads, N from the property jomp.threads, else the number of
 * processors. Loops are scheduled statically: each thread gets one contiguous chunk.
 */
public class OMP {
    private static final ThreadLocal<Integer> threadNum = ThreadLocal.withInitial(() -> 0);
    private static CyclicBarrier barrier = new CyclicBarrier(1);

    static int numThreads() {
        return Integer.getInteger("jomp.threads", Runtime.getRuntime().availableProcessors());
    }

    /** Runs task.go(id) on every thread and waits for all of them; rethrows the first failure. */
    public static void doParallel(BusyTask task) throws Throwable {
        int n = numThreads();
        Throwable[] failure = new Throwable[1];
        Thread[] threads = new Thread[n];
        barrier = new CyclicBarrier(n);
        for (int i = 0; i < n; i++) {
            int id = i;
            threads[i] = new Thread(() -> {
                threadNum.set(id);
                try {
                    task.go(id);
                } catch (Throwable t) {
                    synchronized (failure) {
                        if (failure[0] == null) failure[0] = t;
                    }
                    barrier.reset();
                }
            });
            threads[i].start();
        }
        for (Thread t : threads) t.join();
        if (failure[0] != null) throw failure[0];
    }

    /** Chunk size of a static schedule: the iterations shared evenly, rounded up. */
    public static void setChunkStatic(LoopData whole) {
        long count = (whole.stop - whole.start + whole.step - (whole.step > 0 ? 1 : -1)) / whole.step;
        int n = numThreads();
        whole.chunk = Math.max(0, (count + n - 1) / n);
    }

    /** Hands thread id its chunk of the whole loop. */
    public static boolean getLoopStatic(int id, LoopData whole, LoopData chunk) {
        chunk.step = whole.step;
        chunk.start = whole.start + id * whole.chunk * whole.step;
        chunk.stop = chunk.start + whole.chunk * whole.step;
        chunk.startStep = 0;
        chunk.isLast = true;
        return true;
    }

    public static void doBarrier(int id) throws InterruptedException, BrokenBarrierException {
        barrier.await();
    }

    public static int getThreadNum(int id) {
        return id;
    }

    public static int getThreadNum() {
        return threadNum.get();
    }
}
