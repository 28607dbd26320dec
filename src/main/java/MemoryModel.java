/*
 * Starts two worker threads and waits for two permits on a semaphore that starts at zero, then
 * 10000 times hands eins.generate's value to zwei.toCheck with pauses of 0 to 4 ms, printing a dot
 * every 100 rounds, and finally sets both done flags and joins both threads.
 */
import java.util.concurrent.Semaphore;

public class MemoryModel {
	
	public static void main(String[] args) {
		Semaphore guard = new Semaphore(0);
		
		CPUEins eins = new CPUEins(guard);
		CPUZwei zwei = new CPUZwei(guard);
		
		eins.start();
		zwei.start();
		
		try {
			guard.acquire();
			guard.acquire();
		} catch (InterruptedException e) {
		}
		
		for (int i=0;i<10000;i++) {
			zwei.toCheck(eins.generate());
			try {
				Thread.sleep((int) (5 * Math.random()));
			} catch (InterruptedException e) {
				
			}
			if (i % 100 == 0)
				System.out.print(".");
		}
		System.out.println("done");
		
		eins.done = true;
		zwei.done = true;
		
		try {
			eins.join();
			zwei.join();
		} catch (InterruptedException e) {
		}
		
		
	}
}
