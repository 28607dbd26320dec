/** Holt items Elemente aus dem Puffer und sammelt sie in sb */
class Consumer extends Thread {

	int items;
	BoundedBuffer<String> buffer;
	StringBuffer sb = new StringBuffer();
	
	public Consumer(int items, BoundedBuffer<String> buffer) {
		this.items=items;
		this.buffer=buffer;
	}
	
	/**
	 * Subclasses override take to read from another source; run calls it items times.
	 */
	String take() throws InterruptedException {
		return buffer.get();
	}
	
	@Override
	public void run() {
	
		try {
			for (int i=0; i<items; i++){
				sb.append(take()+" ");
			}
		} catch (InterruptedException e) {
				e.printStackTrace();
		}
		
	}
}
