/**
 * Producer thread that puts the numbers 1 to 100 into the shared bounded buffer, then prints their
 * sum, 5050, as the expected value.
 */
class Erzeuger extends Thread {
    BoundedBuffer<Integer> puffer;

    public Erzeuger(BoundedBuffer<Integer> puffer) {
        this.puffer = puffer;
    }

    public void run() {
        int erwartet = 0;
        for (int i = 1; i<101; i++){
            erwartet+=i;
            try{
                puffer.put(i);
                Arbeit.etwasTun(1);
            }catch(InterruptedException e){
                e.printStackTrace();
            }
        }
        System.out.println("\nerwartet = "+erwartet);
    }
}
