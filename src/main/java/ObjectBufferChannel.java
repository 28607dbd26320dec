import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

import comm.ObjectChannel;

public class ObjectBufferChannel implements ObjectChannel {

    static final int DEFAULT_CAPACITY = 4096;	

    final ByteBuffer hbb, rbb;
    final ObjectBuffer ob, rob;
	final java.nio.channels.SocketChannel soc;

	public ObjectBufferChannel(
			java.nio.channels.SocketChannel socketChannel,
			int capacity
	) throws IOException {
	    
		soc = socketChannel;
		hbb = ByteBuffer.allocate(capacity);
	    ob = new ObjectBuffer(hbb);
	    // rbb holds what was read and not yet taken, ready for get
	    rbb = ByteBuffer.allocate(capacity);
	    // Flipping the new buffer sets its limit to 0, so the first get finds no data and reads
	    // from the socket.
	    rbb.flip();
	    rob = new ObjectBuffer(rbb);

	}

	public ObjectBufferChannel(
			java.nio.channels.SocketChannel socketChannel
	) throws IOException {
		this(socketChannel, DEFAULT_CAPACITY);
	}
	
	@Override
	public void send(Object o) throws IOException {
		// Send and receive lock different buffers, so one can run while the other waits.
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
		synchronized(rbb) { 
			// A read may bring several objects or part of one: the rest stays in rbb for the
			// next receive, and a part is read on until its object is whole.
			for (;;) {
				try {
					o = rob.get();
					break;
				} catch (EOFException e) {
					// Compact moves the unread bytes to the front, read appends after them, and
					// flip makes all of them readable again. If rbb is already full, n is -1, so
					// an object larger than the capacity (4096 by default) is never received.
					rbb.compact();
					int n = rbb.hasRemaining() ? this.soc.read(rbb) : -1;
					rbb.flip();
					// At end of stream, the EOFException is passed on to the caller.
					if (n < 0) throw e;
				}
			}
		}
		return o;
	}

	@Override
	public void close() {
		// Errors while closing are ignored.
		if (this.soc != null) {
			try {
				this.soc.close();
			}
			catch (IOException e) {
			}
		}
	}
	
}
