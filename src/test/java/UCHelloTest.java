/*
 * Runs UCHello and expects the task count followed by the ten results in task order, 0 to 9.
 * Carriage returns are dropped so that line ends match on any platform.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static testutil.Programs.out;

public class UCHelloTest {

    @Test(timeout = 20000)
    public void resultsComeInTheOrderOfTheTasks() throws Exception {
        String expected = "tasks = 10\n";
        for (int i = 0; i < 10; i++)
            expected += "o = Halli Hallo " + i + "\n";
        assertEquals(expected, out(() -> UCHello.main(new String[0])).replace("\r", ""));
    }
}
