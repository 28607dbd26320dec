/*
 * Consumer like UCVerbraucher, but its item count comes from an AtomicInteger shared with other
 * consumers.
 */
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

class UCVerbraucherSub extends Thread {
	BlockingQueue<Integer> buffer;
	AtomicInteger a;

	public UCVerbraucherSub(BlockingQueue<Integer> buffer, AtomicInteger a) {
		this.buffer = buffer;
		this.a = a;
	}

	public void run() {
		int i;
		int summe = 0;
		
		// Each getAndDecrement claims one take, so consumers sharing 100 take 100 items together,
		// however they split them.
		for (i = 0; a.getAndDecrement() > 0; i++) {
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
