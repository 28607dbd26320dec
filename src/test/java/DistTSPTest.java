import java.io.Serializable;
import java.util.concurrent.Callable;

import org.junit.Test;

import comm.Schluss;
import comm.ChannelFactory;
import comm.SocketChannel;

import static algo.DistTSPTest.endedOnSchluss;
import static algo.DistTSPTest.runners;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.out;
import static testutil.Programs.output;
import static testutil.Programs.start;

public class DistTSPTest {

    @Test(timeout = 60000)
    public void distTSPFindsTheSequentialBest() throws Exception {
        Process[] runners = runners(2);
        TSPTest.sameBest(out(() -> DistTSP.main(new String[] {"8", "2"})), 2, 8);
        endedOnSchluss(runners);
    }

    @Test(timeout = 60000)
    public void distRunnerSendsBackTheResultOfACallable() throws Exception {
        Process runner = start("", "java", "DistRunner");
        ChannelFactory cf = new ChannelFactory(65000);
        SocketChannel c = cf.getChannel();
        try {
            c.send((Callable<Integer> & Serializable) () -> 6 * 7);
            assertEquals(42, c.receive());
            c.send(new Schluss());
            String out = output(runner);
            assertTrue(out, out.contains(", r = 42"));
        } finally {
            c.close();
            cf.terminate();
        }
    }
}
