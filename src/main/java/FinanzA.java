/**
 * Ten rounds, each starting four concurrent transfer threads: three move 10 from account a
 * (starting at 0) to b (starting at 2000), and one moves 30 from b to a. The first print may run
 * while transfers are still in progress. The second comes after all four are joined, so it shows
 * the final balances.
 */
public class FinanzA {
    public static void main (String args[]){
        for(int i=0; i<10; i++){
            KontoA a = new KontoA(       0);
            KontoA b = new KontoA(2000);
            Thread a2b_10 = new UeberweisungA(a, b, 10);
            Thread a2b_10bis = new UeberweisungA(a, b, 10);
            Thread a2b_10bisdoch = new UeberweisungA(a, b, 10);
            Thread b2a_30 = new UeberweisungA(b, a, 30);
            a2b_10.start();
            a2b_10bis.start();
            a2b_10bisdoch.start();
            b2a_30.start();
            System.out.println("Stand a = " + a.zeigeGeld() + " Stand b = " + b.zeigeGeld());
            try {
                a2b_10.join();
                a2b_10bis.join();
                a2b_10bisdoch.join();
                b2a_30.join();
            }
            catch(InterruptedException e){}
            System.out.println("Endstand a = " + a.zeigeGeld() + " Endstand b = " + b.zeigeGeld());
        }
    }
}
