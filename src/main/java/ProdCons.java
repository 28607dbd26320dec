/**
 * Runs two producers of 15 items each, 30 in all, and three consumers given 10 each against one
 * shared BoundedBuffer built with 10, then prints each consumer's collected text after every
 * thread has ended.
 */
public class ProdCons {

	public static void main(String[] args){
		BoundedBuffer buffer=new BoundedBuffer(10);
		Producer p=new Producer(15, buffer);
		Producer p2=new Producer(15, buffer);
		Consumer c=new Consumer(10, buffer);
		Consumer c2=new Consumer(10, buffer);
		Consumer c3=new Consumer(10, buffer);
		

		
		c.start();
		c2.start();
		c3.start();
		p.start();
		p2.start();

		try {
			p.join();
			p2.join();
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
