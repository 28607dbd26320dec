package edu.daltalia.ma.pv;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/** Startet Faden, SemUebung3 und die Erzeuger Task6R mit den Empfängern Task6C im Pool */
public class Uebung6 {

	public static void main(String[] args) {

		/** 6.1 Pool und Executor erzeugen **/
		ExecutorService pool = Executors.newCachedThreadPool();

		// Each index submits one each of Faden, SemUebung3, Task6R and Task6C.
		int ANZAHL = 10;
		// Three permits shared by all SemUebung3 jobs.
		Semaphore sem = new Semaphore(3);
		BlockingQueue<Arbeit> queue = new LinkedBlockingQueue<Arbeit>();

		/** 6.2 Jobs eingeben, Erzeuger und Empfänger als zukünftige Aufgaben speichern **/
		Future[] erzeuger = new Future[ANZAHL];
		// A generic array cannot be created directly, so a raw array is used.
		Future<Long>[] zukunft = new Future[ANZAHL];
		for (int i = 0; i < ANZAHL; i++) {
			// Started with execute, so no Future: main never waits on these. shutdown still lets
			// them finish.
			pool.execute(new Faden(i, 1000000));
			pool.execute(new SemUebung3(i, sem));
			erzeuger[i] = pool.submit(new Task6R(i, queue));
			zukunft[i] = pool.submit(new Task6C(i, queue));
		}

		try {
			/** 6.3 Warten auf die Erzeuger, dann je Empfänger ein Ende (a < 0) senden **/
			for (int i = 0; i < ANZAHL; i++) {
				// All producers finish before any end marker goes in, so every Arbeit comes before
				// the markers.
				erzeuger[i].get();
			}
			for (int i = 0; i < ANZAHL; i++) {
				// One marker per Task6C. The queue is unbounded, so put never blocks.
				queue.put(new Arbeit(-1));
			}

			/** 6.4 Warten auf die Empfänger **/
			for (int i = 0; i < ANZAHL; i++) {
				// The catch is outside the loop, so the first failing get skips the remaining
				// waits.
				Long v = zukunft[i].get();
				System.out.println("zukünfiger wert von thread(" + i + ") = "+ v);
			}
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}

		/** 6.5 Beenden **/
		pool.shutdown();
	}

}
