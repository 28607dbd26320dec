/*
 * Fills a blocking queue from two producers, then drains it with three consumers and prints what
 * each consumer collected.
 */
import java.util.concurrent.ArrayBlockingQueue;

public class ProdConsUC {

	public static void main(String[] args){
		// Capacity 30 holds both producers' 15 items each, so their puts never block while no
		// consumer runs yet, and the joins below can finish.
		ArrayBlockingQueue queue=new ArrayBlockingQueue(30);
		ProducerUC p=new ProducerUC(15, queue);
		ProducerUC p2=new ProducerUC(15, queue);
		
		p.start();
		p2.start();

		try {
			p.join();
			p2.join();
		} catch (InterruptedException e) {
		}

		
		ConsumerUC c=new ConsumerUC(10, queue);
		ConsumerUC c2=new ConsumerUC(10, queue);
		ConsumerUC c3=new ConsumerUC(10, queue);
		

		
		c.start();
		c2.start();
		c3.start();

		try {
			c.join();
			c2.join();
			c3.join();
		} catch (InterruptedException e) {
		}
		
		
		
		System.out.println(c.sb.toString());
		System.out.println(c2.sb.toString());
		System.out.println(c3.sb.toString());
	}

}
