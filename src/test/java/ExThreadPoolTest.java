/*
 * Runs ExThreadPool and expects exactly ten ' fertig' occurrences in the output, one for each of
 * job-0 to job-9.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.count;
import static testutil.Programs.out;

public class ExThreadPoolTest {

    @Test(timeout = 30000)
    public void allJobsEndBeforeTerminateReturns() throws Exception {
        String out = out(() -> ExThreadPool.main(new String[0]));
        assertEquals(10, count(out, " fertig"));
        for (int i = 0; i < 10; i++)
            assertTrue(out.contains("job-" + i + " fertig"));
    }
}
