/*
 * Runs two JOMP programs in this JVM, with the thread count set through the jomp.threads property,
 * and checks the captured stdout. The @After method clears the property so that later tests get
 * the default.
 */
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.count;
import static testutil.Programs.out;

/** The JOMP programs on the stand-in runtime. */
public class OmpTest {

    @After
    public void defaultThreads() {
        System.clearProperty("jomp.threads");
    }

    @Test(timeout = 30000)
    public void helloSplitsTwentyStepsBetweenTwoThreads() throws Exception {
        System.setProperty("jomp.threads", "2");
        String out = out(() -> edu.daltalia.concurrent.HelloWorldOMP.main(new String[0]));
        assertEquals(20, count(out, "Hallo Welt"));
        // With 2 threads the 20 steps are expected in two blocks: thread 0 prints i = 0..9 and
        // thread 1 prints 10..19, each exactly once.
        for (int i = 0; i < 20; i++)
            assertEquals(1, count(out, "Hallo Welt von " + (i < 10 ? 0 : 1) + ", i = " + i + "\n"));
    }

    @Test(timeout = 30000)
    public void matrixMultWithUnevenChunksAndMoreRowsThanColumns() throws Exception {
        System.setProperty("jomp.threads", "3");
        // 7 rows do not split evenly over 3 threads, and 7 by 4 is not square.
        String out = out(() -> MatrixMultOmp.main(new String[] {"7", "4"}));
        assertTrue(out, out.contains("D is zero = true"));
    }
}
