/*
 * Tests the distributed TSP programs across processes: a master run on two runners, a start
 * without a maschines file, a client whose host cannot be reached, and a DistRunner answering a
 * Callable sent over a channel.
 */
import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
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
    public void distTSPWithoutHostFileFailsInItsConstructor() throws Exception {
        // Starts a new JVM on the compiled classes in an empty temporary directory, so the
        // relative file maschines is absent; errors are merged into the read output.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                new File("target/classes").getAbsolutePath(), "DistTSP", "5", "1")
                .directory(Files.createTempDirectory("ohneMaschines").toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(out, out.contains("FileNotFoundException: maschines") && !out.contains("NullPointerException"));
    }

    @Test(timeout = 30000)
    public void clientEndsWhenItsHostCannotBeReached() throws Exception {
        // The reserved .invalid domain never resolves, so the test only requires run to return
        // within the timeout.
        out(() -> new DistParClientTSP("nicht.erreichbar.invalid", 65000, algo.ParByteLocalTSPTest.circle(5)).run());
    }

    @Test(timeout = 60000)
    public void distRunnerSendsBackTheResultOfACallable() throws Exception {
        Process runner = start("", "java", "DistRunner");
        ChannelFactory cf = new ChannelFactory(65000);
        SocketChannel c = cf.getChannel();
        try {
            // The intersection cast makes the lambda serializable so it can be sent; the runner
            // must compute it and send back 42.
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
