/*
 * Producer like UCErzeuger, but its item count comes from an AtomicInteger shared with other
 * producers.
 */
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

class UCErzeugerSub extends Thread {
	BlockingQueue<Integer> buffer;
	AtomicInteger a;

	public UCErzeugerSub(BlockingQueue<Integer> buffer, AtomicInteger a) {
		this.buffer = buffer;
		this.a = a;
	}

	public void run() {
		int i;
		int erwartet = 0;
		
		// Each getAndDecrement atomically claims one item, so two producers sharing 100 might put
		// 60 and 40, each numbering its own items from 0.
		for (i = 0; a.getAndDecrement() > 0; i++) {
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
