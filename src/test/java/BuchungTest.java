/*
 * Runs the transfer programs and reads the last printed total, which must be zero within 1e-6; the
 * executor and queue variants must also report 80 transfers done. The last test drives two workers
 * directly on one buffer that holds an end marker between two transfers.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.out;

public class BuchungTest {

    /** The number after the last occurrence of label. */
    private static double after(String out, String label) {
        // lastIndexOf picks the final report when the label is printed more than once; the number
        // ends at the first whitespace, e.g. 'Balance 0.0' followed by a newline gives 0.0.
        String rest = out.substring(out.lastIndexOf(label) + label.length());
        return Double.parseDouble(rest.split("\\s")[0]);
    }

    @Test(timeout = 30000)
    public void buchungKeepsTheBalance() throws Exception {
        String out = out(() -> Buchung.main(new String[0]));
        assertEquals(out, 0, after(out, "Balance "), 1e-6);
    }

    @Test(timeout = 30000)
    public void bankBufferUtilConKeepsTheBalance() throws Exception {
        String out = out(() -> BankBufferUtilCon.main(new String[0]));
        assertEquals(out, 0, after(out, "Saldo aller Buchungen: "), 1e-6);
    }

    @Test(timeout = 30000)
    public void bankBufferUCTerminateEndsByMarkersAndInterrupt() throws Exception {
        String out = out(() -> BankBufferUCTerminate.main(new String[0]));
        assertEquals(out, 0, after(out, "Saldo aller Buchungen: "), 1e-6);
    }

    @Test(timeout = 30000)
    public void bankBufferUCExecutorWorksAllTransfers() throws Exception {
        String out = out(() -> BankBufferUCExecutor.main(new String[0]));
        assertEquals(out, 0, after(out, "Saldo aller Buchungen: "), 1e-6);
        assertTrue(out, out.contains("work done = 80\n"));
    }

    @Test(timeout = 30000)
    public void bankQueueUCWorksAllTransfers() throws Exception {
        String out = out(() -> BankQueueUC.main(new String[0]));
        assertEquals(out, 0, after(out, "Saldo aller Buchungen: "), 1e-6);
        assertTrue(out, out.contains("work done = 80\n"));
    }

    /** A worker stops at an end marker, or when interrupted while it waits for work. */
    @Test(timeout = 10000)
    public void workerEndsAtMarkerOrInterrupt() throws Exception {
        BoundedBuffer<Ueberweisung> buch = new BoundedBufferUtilCon<Ueberweisung>(4);
        Konto a = new Konto(5), b = new Konto(0);
        buch.put(new Ueberweisung(a, b, 5));
        buch.put(new EndUeberweisung());
        buch.put(new Ueberweisung(a, b, 1));
        // The call books the transfer of 5, stops at the end marker and returns 1, leaving the
        // transfer of 1 in the buffer.
        assertEquals(1L, (long) new BuchungWorkExec(buch).call());
        assertEquals(5.0, b.getStand(), 0);
        Thread w = new BuchungWorkUCT(buch);
        w.start();
        // The thread worker books that transfer and then waits on the empty buffer, so it is alive
        // after 300 ms until the interrupt ends it with b at 6.
        w.join(300);
        assertTrue(w.isAlive());
        w.interrupt();
        w.join();
        assertEquals(6.0, b.getStand(), 0);
    }
}
