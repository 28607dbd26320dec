/*
 * Checks that the consumers of UCMain and UCMainSubmit together sum exactly what the producers
 * expected. checkSums counts the "erwartet" and "summe" lines separately, then requires their
 * totals to be equal.
 */
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static testutil.Programs.out;
import static testutil.Programs.output;
import static testutil.Programs.start;

public class UCMainTest {

    /** The producers' expected sums and the consumers' sums, each line counted. */
    static void checkSums(String out, int producers, int consumers) {
        int[] n = new int[2];
        long[] sum = new long[2];
        Matcher m = Pattern.compile("(erwartet|summe) = (\\d+)").matcher(out);
        while (m.find()) {
            // Slot 0 collects the producers' expected sums and slot 1 the consumers' sums.
            int i = m.group(1).equals("erwartet") ? 0 : 1;
            n[i]++;
            sum[i] += Long.parseLong(m.group(2));
        }
        assertEquals(out, producers, n[0]);
        assertEquals(out, consumers, n[1]);
        assertEquals(out, sum[0], sum[1]);
    }

    @Test(timeout = 60000)
    public void consumersSumWhatTheProducerPut() throws Exception {
        // main returns before the pool's threads end: only the process shows all they print.
        String out = output(start("", "java", "UCMain"));
        checkSums(out, 1, 2);
        // When text follows the last match, split yields one piece more than there are matches. So
        // length - 1 requires exactly one such line.
        assertEquals(1, out.split("erwartet = 4950").length - 1);
    }

    @Test(timeout = 30000)
    public void consumersSharingACountSumWhatTheProducersPut() throws Exception {
        checkSums(out(() -> UCMainSubmit.main(new String[0])), 2, 2);
    }
}
