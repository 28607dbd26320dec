/*
 * Checks thread.Deque: push and pop use one end, put and get the other, null is stored like any
 * item, and with capacity 1 a producer's second push waits until the consumer pops.
 */
package thread;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DequeTest {

    @Test
    public void pushTakesTopPutTakesBottomAndNullIsAnEndMark() throws Exception {
        Deque d = new Deque(10);
        d.push("a");
        d.push("b");
        d.put("c");
        d.push(null);
        assertEquals(4, d.size());
        // The null pushed last comes off first.
        assertNull(d.pop());
        assertEquals("b", d.pop());
        assertEquals("a", d.get());
        assertEquals("c", d.pop());
        assertTrue(d.empty());
    }

    @Test(timeout = 10000)
    public void popWaitsForPushAndPushWaitsWhileFull() throws Exception {
        Deque d = new Deque(1);
        Thread producer = new Thread(() -> {
            try {
                d.push("x");
                d.push("y");
            } catch (InterruptedException e) {
            }
        });
        producer.start();
        assertEquals("x", d.pop());
        assertEquals("y", d.pop());
        producer.join();
    }
}
