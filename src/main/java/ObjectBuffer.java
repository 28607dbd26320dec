/*
 * Writes Java-serialized objects into a ByteBuffer and reads them back one at a time. Each object
 * is written with its own stream header, so each get reads exactly one put.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

import comm.ObjectChannel;

public class ObjectBuffer {

    private ByteBuffer buffer;
    
	public ObjectBuffer(ByteBuffer buffer) {
	    this.buffer = buffer;
	}
	
	/**
	 * The position advances only after readObject has succeeded, so an EOFException from a partly
	 * received object leaves the buffer unchanged and the same read can be tried again.
	 */
	public Object get() throws IOException, ClassNotFoundException {

		byte[] bytes = null;
		int    offset = -1;
		int    length = -1;
		
		if (buffer.hasArray()) {
		    bytes  = buffer.array();
		    offset = buffer.position();
		    length = buffer.remaining();
		} else {
		    // A buffer with no backing array is copied; mark and reset put its position back where
		    // the copy started.
		    buffer.mark();
		    ByteBuffer bb = ByteBuffer.allocate(buffer.remaining());
		    bb.clear();
		    bb.put(buffer);
		    bb.rewind();
		    bytes  = bb.array();
			offset = bb.position();
			length = bb.remaining();
		    buffer.reset();
		}

		ByteArrayInputStream bis = new ByteArrayInputStream(bytes, offset, length);
		int apos = bis.available();
		
		ObjectInputStream ois = new ObjectInputStream(bis);
		ois.setObjectInputFilter(ObjectChannel.FILTER);

		Object o = ois.readObject();
		ois.close();

		// Bytes consumed = available before minus available after, e.g. 100 before and 40 after
		// moves the position by 60.
		int ipos = apos - bis.available() ;
		this.buffer.position(this.buffer.position()+ipos);
		
		return o;
	}
	
	/**
	 * Writes a complete stream, header included, at the current position; if too little space
	 * remains, ByteBuffer.put throws BufferOverflowException.
	 */
	public void put(Object o) throws IOException {
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(o);
		oos.close();
		this.buffer.put(baos.toByteArray());

		return;
	}

	@Override
	public String toString() {
		return "ObjectBuffer[" + this.buffer.toString() + "]";
	}
	
}
