import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.count;
import static testutil.Programs.out;

/** The small threads other programs start, driven as their callers would. */
public class ThreadCallersTest {

    static String runAlone(Runnable r) throws Exception {
        Thread t = r instanceof Thread ? (Thread) r : new Thread(r);
        return out(() -> { t.start(); t.join(); });
    }

    @Test(timeout = 10000)
    public void threadsGreetTheirCount() throws Exception {
        Faden f = new Faden("Anna");
        assertEquals(10, count(runAlone(f), "Hallo Anna wie geht es dir ?"));
        assertEquals("ich habe fertig", f.name);
        String tuwas = runAlone(new Tuwas("Bert"));
        String dritter = runAlone(new DritterThread());
        for (int i = 0; i < 10; i++) {
            assertEquals(i < 5 ? 1 : 0, count(tuwas, "Hi Bert zum " + i + "-ten"));
            assertTrue(dritter.contains("der dritte Thread " + i));
        }
    }

    @Test(timeout = 10000)
    public void lockedIncrementsAreNotLost() throws Exception {
        MyLong l = new MyLong(0);
        Thread[] t = new Thread[4];
        for (int i = 0; i < t.length; i++) {
            t[i] = new Thread(() -> { for (int k = 0; k < 10; k++) l.increment(); });
            t[i].start();
        }
        for (Thread x : t)
            x.join();
        assertEquals(40, l.get());
    }

    @Test(timeout = 10000)
    public void semaPWaitsForV() throws Exception {
        Sema s = new Sema(0);
        Thread t = new Thread(s::P);
        t.start();
        t.join(200);
        assertTrue(t.isAlive());
        s.V();
        t.join();
        assertFalse(s.isPositive());
    }

    @Test(timeout = 10000)
    public void erzeugerPutsOneToHundred() throws Exception {
        BoundedBuffer<Integer> puffer = new BoundedBuffer<Integer>(10);
        Erzeuger e = new Erzeuger(puffer);
        int[] sum = new int[1];
        String out = out(() -> {
            e.start();
            for (int i = 1; i <= 100; i++)
                sum[0] += puffer.get();
            e.join();
        });
        assertEquals(5050, sum[0]);
        assertTrue(out.contains("erwartet = 5050"));
    }
}
