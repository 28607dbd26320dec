/**
 * Thread that puts items numbered 0 to items-1, each tagged with this thread's toString, into the
 * buffer, printing each one after it is stored.
 */
class Producer extends Thread {

	int items;
	BoundedBuffer<String> buffer;
	
	public Producer(int items, BoundedBuffer<String> buffer) {
		this.items=items;
		this.buffer=buffer;
	}
	
	
	@Override
	public void run() {
	
		try {
			for (int i=0; i<items; i++){
				String s="Item("+i+")from("+this+")";
				buffer.put(s);
				System.out.println(s);
			}
		} catch (InterruptedException e) {
				e.printStackTrace();
		}
		
	}
}
