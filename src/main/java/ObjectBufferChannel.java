import java.io.IOException;
import java.nio.ByteBuffer;

import comm.ObjectChannel;

public class ObjectBufferChannel implements ObjectChannel {

    static final int DEFAULT_CAPACITY = 4096;	

    final ByteBuffer hbb;
    final ObjectBuffer ob;
	final java.nio.channels.SocketChannel soc;

	public ObjectBufferChannel(
			java.nio.channels.SocketChannel socketChannel,
			int capacity
	) throws IOException {
	    
		soc = socketChannel;
		hbb = ByteBuffer.allocate(capacity);
	    ob = new ObjectBuffer(hbb);

	}

	public ObjectBufferChannel(
			java.nio.channels.SocketChannel socketChannel
	) throws IOException {
		this(socketChannel, DEFAULT_CAPACITY);
	}
	
	@Override
	public void send(Object o) throws IOException {
		synchronized(hbb) {

			hbb.clear();
			ob.put(o);
			hbb.flip();
			this.soc.write(hbb);

		}
	}

	@Override
	public Object receive() throws IOException, ClassNotFoundException {
		Object o = null;
		synchronized(hbb) { 
			hbb.clear();
			this.soc.read(hbb);
			hbb.flip();
			o = ob.get();
		}
		return o;
	}

	@Override
	public void close() {
		if (this.soc != null) {
			try {
				this.soc.close();
			}
			catch (IOException e) {
			}
		}
	}
	
}
