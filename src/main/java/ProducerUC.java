/*
 * Thread that puts items numbered 0 to items-1, each tagged with this thread's toString, into a
 * BlockingQueue, waiting while the queue is full; an interrupt ends it.
 */
import java.util.concurrent.BlockingQueue;

class ProducerUC extends Thread {

	int items;
	BlockingQueue<String> buffer;
	
	public ProducerUC(int items, BlockingQueue<String> buffer) {
		this.items=items;
		this.buffer=buffer;
	}
	
	
	@Override
	public void run() {
	
		try {
			for (int i=0; i<items; i++){
				String s="Item("+i+") from ("+this+")";
				buffer.put(s);

			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
	}
}
