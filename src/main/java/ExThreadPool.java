/*
 * Adds ten HardJob tasks, named job-0 to job-9, to a thread pool and then calls terminate on the
 * pool.
 */
import thread.ThreadPool;

public class ExThreadPool {
    public static void main(String[] args) {
        
        ThreadPool pool = new ThreadPool();
        
        for (int i=0; i<10; i++) {
            HardJob job = new HardJob("job-" + i, 5);
            pool.addJob(job);
        }
        
        pool.terminate();
    }
}
