/*
 * Runs ThreadMain in this JVM, counting each thread's greetings and checking the results it
 * prints. Separately, it checks that Sema's P blocks until V is called.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.count;
import static testutil.Programs.out;

/** The small threads, as ThreadMain starts them, and the semaphore KontoSema waits on. */
public class ThreadCallersTest {

    @Test(timeout = 10000)
    public void threadMainRunsEachThreadAndChecksItsResults() throws Exception {
        String out = out(() -> ThreadMain.main(new String[0]));
        assertEquals(10, count(out, "Hallo Anna wie geht es dir ?"));
        assertEquals(5, count(out, "Hi Bert zum "));
        assertEquals(10, count(out, "der dritte Thread "));
        assertTrue(out, out.contains("MyLong = 40  true") && out.contains("erwartet = 5050")
                && out.contains("summe = 5050  true") && out.contains("sortiert = [1, 2, 3, 5, 5, 8]  true"));
    }

    @Test(timeout = 10000)
    public void semaPWaitsForV() throws Exception {
        Sema s = new Sema(0);
        Thread t = new Thread(s::P);
        t.start();
        // After 200 ms without a V, the thread must still be blocked in P.
        t.join(200);
        assertTrue(t.isAlive());
        s.V();
        t.join();
        // One V followed by one P leaves the count at zero, not positive.
        assertFalse(s.isPositive());
    }
}
