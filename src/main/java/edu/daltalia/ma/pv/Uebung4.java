package edu.daltalia.ma.pv;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Uebung4 {

	public static void main(String[] args) {

		/** 4.1 Pool und Executor erzeugen **/
		ExecutorService pool = Executors.newCachedThreadPool();

		int ANZAHL = 10;
		
		/** 4.2 Runnable und Callable  asynchron eingeben**/
		/** 4.3 Zukünftige Aufgaben speichern **/
		Future<Long>[] zukunft = new Future[ANZAHL];
		for (int i = 0; i < ANZAHL; i++) {
			pool.execute(new Task4R(i));
			// Only the Task4C results are kept; Task4R runs without a Future.
			zukunft[i] = pool.submit(new Task4C(i));
		}

		/** 4.4- Warten auf Termiierung aller Jobs **/
		for (int i = 0; i < ANZAHL; i++) {
			try {
				// get blocks in submission order, so a fast later task is reported only after the
				// earlier ones.
				Long v = zukunft[i].get();
				System.out.println("zukünfiger wert von thread(" + i + ") = "+ v);
			} catch (InterruptedException | ExecutionException e) {
				e.printStackTrace();
			}

		}

		/** 4.5 Beenden **/
		pool.shutdown();
	}

}
