/*
 * Consumer thread that takes a items from the shared queue, blocking while it is empty, and prints
 * their sum; an interrupt stops it without printing.
 */
import java.util.concurrent.BlockingQueue;

class UCVerbraucher extends Thread {
	BlockingQueue<Integer> buffer;
	int a;

	public UCVerbraucher(BlockingQueue<Integer> buffer, int a) {
		this.buffer = buffer;
		this.a = a;
	}

	public void run() {
		int i;
		int summe = 0;
		
		for (i = 0; i < a; i++) {
			try {
				int item = buffer.take();
				summe += item;
				Arbeit.etwasTun(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
				System.out.println("shutdown "+this);
				return;
			}
		}
		System.out.println("\nsumme = "+summe);
	}
}
