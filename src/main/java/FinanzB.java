/**
 * Ten rounds, each starting four concurrent transfer threads: three move 10 from account a
 * (starting at -10) to b (starting at 300), and one moves 50 from b to a. The first print may run
 * mid-transfer. The second follows joining all four and shows the final balances.
 */
public class FinanzB {
    public static void main (String args[]){
        for(int i=0; i<10; i++){
            KontoB a = new KontoB(-10);
            KontoB b = new KontoB(300);
            Thread a2b_10 = new UeberweisungB(a, b, 10);
            Thread a2b_10bis = new UeberweisungB(a, b, 10);
            Thread a2b_10bisdoch = new UeberweisungB(a, b, 10);
            Thread b2a_50 = new UeberweisungB(b, a, 50);
            a2b_10.start();
            a2b_10bis.start();
            a2b_10bisdoch.start();
            b2a_50.start();
            System.out.println("Stand a = " + a.zeigeGeld() + " Stand b = " + b.zeigeGeld());
            try {
                a2b_10.join();
                a2b_10bis.join();
                a2b_10bisdoch.join();
                b2a_50.join();
            }
            catch(InterruptedException e){}
            System.out.println("Endstand a = " + a.zeigeGeld() + " Endstand b = " + b.zeigeGeld());
        }
    }
}
