/*
 * Producer thread that puts 0 to a-1 into the shared queue, blocking while it is full, then prints
 * their sum; an interrupt stops it without printing.
 */
import java.util.concurrent.BlockingQueue;

class UCErzeuger extends Thread {
	BlockingQueue<Integer> buffer;
	int a;

	public UCErzeuger(BlockingQueue<Integer> buffer, int a) {
		this.buffer = buffer;
		this.a = a;
	}

	public void run() {
		int i;
		int erwartet = 0;
		
		for (i = 0; i < a; i++) {
			erwartet += i;
			try {
				buffer.put(i);
				Arbeit.etwasTun(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
				System.out.println("shutdown "+this);
				return;
			}
		}
		System.out.println("\nerwartet = "+erwartet);
	}
}
