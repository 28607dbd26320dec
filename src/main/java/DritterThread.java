/*
 * Thread that prints ten numbered lines, pausing a random 0 to 19 milliseconds before each.
 */
import java.util.Random;

class DritterThread extends Thread{
    public void run() {
        Random r = new Random();        
        int z = 10;
        for(int i = 0; i<z; i++){
            try{ Thread.sleep((int) (20 *Math.random()));}catch (InterruptedException e){};
            System.out.println("der dritte Thread "+i);
        }        
    }
}
