/*
 * Runs MemoryModel and expects exactly one hundred '.' characters, output ending in done, and no
 * Fehler; the 120 second timeout turns a hang into a failure.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.count;
import static testutil.Programs.out;

public class MemoryModelTest {

    @Test(timeout = 120000)
    public void checksEveryMemoryAndEnds() throws Exception {
        String out = out(() -> MemoryModel.main(new String[0]));
        assertEquals(100, count(out, "."));
        assertTrue(out.trim().endsWith("done"));
        assertFalse(out, out.contains("Fehler"));
    }
}
