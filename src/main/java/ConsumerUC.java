import java.util.concurrent.BlockingQueue;

/** Consumer, der aus einer BlockingQueue statt aus dem BoundedBuffer holt */
class ConsumerUC extends Consumer {

	BlockingQueue<String> queue;
	
	public ConsumerUC(int items, BlockingQueue<String> queue) {
		// The buffer stays null; it is never read, because take is overridden.
		super(items, null);
		this.queue=queue;
	}
	
	@Override
	String take() throws InterruptedException {
		// take blocks while the queue is empty.
		return queue.take();
	}
}
