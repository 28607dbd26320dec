/*
 * Runs the bank programs with captured output and checks the final balances they print, then tests
 * KontoPlus and KontoPlusUC withdrawals directly. The 20 second timeouts turn a deadlock into a
 * failure.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.count;
import static testutil.Programs.out;

public class BankTest {

    private static void endsWith(String out, String a, String b) {
        // Both end lines must appear adjacent, in this order, each closed by a newline.
        assertTrue(out, out.contains("Ende Konto a = " + a + "\nEnde Konto b = " + b + "\n"));
    }

    @Test(timeout = 20000)
    public void bankEndsWithConsistentBalances() throws Exception {
        endsWith(out(() -> Bank.main(new String[0])), "30.0", "0.0");
    }

    @Test(timeout = 20000)
    public void bankSemaEndsWithConsistentBalances() throws Exception {
        endsWith(out(() -> BankSema.main(new String[0])), "30.0", "0.0");
    }

    @Test(timeout = 20000)
    public void bankPlusEndsWithoutHanging() throws Exception {
        endsWith(out(() -> BankPlus.main(new String[0])), "0.0", "10.0");
    }

    @Test(timeout = 20000)
    public void bankPlusUCEndsWithoutHanging() throws Exception {
        endsWith(out(() -> BankPlusUC.main(new String[0])), "0.0", "10.0");
    }

    @Test(timeout = 20000)
    public void finanzAEndsEveryRound() throws Exception {
        String out = out(() -> FinanzA.main(new String[0]));
        // All ten end lines must appear, not merely one.
        assertEquals(out, 10, count(out, "Endstand a = 0.0 Endstand b = 2000.0"));
    }

    @Test(timeout = 20000)
    public void finanzBEndsEveryRound() throws Exception {
        String out = out(() -> FinanzB.main(new String[0]));
        assertEquals(out, 10, count(out, "Endstand a = 10.0 Endstand b = 280.0"));
    }

    /**
     * A withdrawal from an account without money waits until a deposit comes in; one that finds
     * some money goes through, even below zero (else BankPlus's transfers would wait on each other).
     */
    @Test(timeout = 20000)
    public void withdrawalWaitsOnlyForAnEmptyAccount() throws Exception {
        for (Konto k : new Konto[] { new KontoPlus(0), new KontoPlusUC(0) }) {
            Thread t = new Thread(() -> k.getGeld(10));
            t.start();
            // After 300 ms the withdrawal of 10 from the empty account must still be waiting, with
            // the balance untouched.
            t.join(300);
            assertTrue(t.isAlive());
            assertEquals(0.0, k.getStand(), 0);
            // A deposit of 5 wakes it, and it goes through although only 5 is there, leaving -5.
            k.putGeld(5);
            t.join();
            assertEquals(-5.0, k.getStand(), 0);
            // Now -5 + 10 = 5 is there, so a withdrawal of 20 does not wait and leaves -15.
            k.putGeld(10);
            k.getGeld(20);
            assertEquals(-15.0, k.getStand(), 0);
        }
    }
}
