package testutil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Runs the programs as the README starts them: in this JVM, or as processes. */
public class Programs {

    public interface Body {
        void run() throws Exception;
    }

    /** What body prints on System.out. */
    public static String out(Body body) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            body.run();
        } finally {
            // Restored even when body throws. Anything printed after this goes to the old stream.
            System.setOut(old);
        }
        return buf.toString("UTF-8");
    }

    /** Starts a command in the project's root; "java" stands for this JVM with the tests' class path. */
    public static Process start(String input, String... command) throws IOException {
        List<String> cmd = new ArrayList<String>(Arrays.asList(command));
        if (cmd.get(0).equals("java")) {
            cmd.set(0, System.getProperty("java.home") + "/bin/java");
            // The class path goes right after the executable, so the child loads the same classes
            // as the tests.
            cmd.addAll(1, Arrays.asList("-cp", System.getProperty("java.class.path")));
        }
        // Stderr is merged into the output that output() reads.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        // Closing stdin lets a program that reads it see end of input after the given text.
        p.getOutputStream().close();
        return p;
    }

    /** The output of a started process, which must end well within a minute. */
    public static String output(Process p) throws Exception {
        // Reading to the end first keeps the child from blocking on a full pipe. The 60 seconds
        // only start once its output closes.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue("process ended in time", p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(out, 0, p.exitValue());
        return out;
    }

    public static int count(String text, String part) {
        // A limit of -1 keeps trailing empty strings, so a match at the end counts: "aXa" split on
        // "a" gives 3 parts, so 2 matches. Matches do not overlap.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
