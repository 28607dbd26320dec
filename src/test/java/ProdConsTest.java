/*
 * Runs ProdCons and ProdConsUC in this JVM. From the last three output lines it checks that the
 * consumers together got 30 items, 15 from each of two producers, and none twice.
 */
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static testutil.Programs.out;

public class ProdConsTest {

    /**
     * Group 1 is the producer text inside the parentheses up to its closing ']': "Item(3) from
     * (X[1])" gives "X[1]". Both spaces are optional.
     */
    static final Pattern ITEM = Pattern.compile("Item\\(\\d+\\) ?from ?\\((\\S+\\])\\)");

    /** The last three lines are the consumers': 10 items each, 15 of each producer, none twice. */
    static void checkConsumers(String out) {
        // \R splits on any line break, so \r\n output still yields separate lines, and trim drops
        // trailing blank lines.
        String[] lines = out.trim().split("\\R");
        Set<String> items = new HashSet<String>();
        Map<String, Integer> perProducer = new HashMap<String, Integer>();
        for (int l = lines.length - 3; l < lines.length; l++) {
            Matcher m = ITEM.matcher(lines[l]);
            int n = 0;
            for (; m.find(); n++) {
                // The whole match is the item's key. A repeated item would leave fewer than 30
                // entries in the set.
                items.add(m.group());
                perProducer.merge(m.group(1), 1, Integer::sum);
            }
            assertEquals(lines[l], 10, n);
        }
        assertEquals(30, items.size());
        assertEquals(2, perProducer.size());
        for (int n : perProducer.values())
            assertEquals(15, n);
    }

    @Test(timeout = 20000)
    public void consumersOfTheBoundedBufferGetAllItems() throws Exception {
        checkConsumers(out(() -> ProdCons.main(new String[0])));
    }

    @Test(timeout = 20000)
    public void consumersOfTheQueueGetAllItems() throws Exception {
        checkConsumers(out(() -> ProdConsUC.main(new String[0])));
    }
}
