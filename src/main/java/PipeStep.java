/*
 * Runs one stage of a chain of threads that pass Integers through BlockingQueues, with each queue
 * carrying data both ways. Moving right, a stage keeps the smallest value it has seen and forwards
 * the others. When END arrives from the left, it forwards END and then sends values back left:
 * first its own, then each value coming from the right, then END.
 */
import java.util.concurrent.BlockingQueue;

public class PipeStep extends Thread{

	int myid;
	BlockingQueue left, right;


	/**
	 * readLeft and writeRight run while values move right; readRight and writeLeft run after END.
	 */
	enum State{
		readLeft, readRight, writeLeft, writeRight, error, end	
	}



	public PipeStep(int myid, BlockingQueue left, BlockingQueue right){
		this.myid=myid;
		this.left=left;
		this.right=right;

	}


	/**
	 * The value this stage holds, null until the first Integer arrives; val is its int copy, used
	 * for comparisons.
	 */
	Integer valInt=null;
	int val;

	final static String END="END";



	@Override
	public void run() {

		State state=State.readLeft;

		Object val=null;
		// error and end both stop the loop; an interrupt, or a value that is neither END nor an
		// Integer, leads to error.
		while (state!=State.error && state!=State.end){
			switch (state){
			case readLeft:
				try {
					val=left.take();
				} catch (InterruptedException e) {
					state=State.error;
					e.printStackTrace();
					break;
				}
				if (val.equals(END)){
					try {
						right.put(val);
						state=State.readRight;
					} catch (InterruptedException e) {
						state=State.error;
						e.printStackTrace();
					}
					break;
				}
				if (val instanceof Integer){
					state=State.writeRight;
					break;
				}
				state=State.error;
				break;
			case readRight:
				try {
					val=right.take();
				} catch (InterruptedException e) {
					state=State.error;
					e.printStackTrace();
					break;
				}
				if (val.equals(END)){
					try {
						left.put(valInt);
						left.put(val);
						state=State.end;
					} catch (InterruptedException e) {
						state=State.error;
						e.printStackTrace();
					}
					break;
				}
				if (val instanceof Integer){
					state=State.writeLeft;
					break;
				}
				state=State.error;
				break;
			case writeLeft:
				try {
					// Sends the held value left before adopting the one from the right, so the
					// held value leaves ahead of the values from the right.
					left.put(valInt);
					valInt=(Integer) val;
					this.val=valInt;
					state=State.readRight;

				} catch (InterruptedException e) {
					state=State.error;
					e.printStackTrace();
				} 
				break;
			case writeRight:
				int testval=((Integer) val).intValue();
				if (valInt==null) {
					valInt= (Integer) val;
					this.val=testval;
					state=State.readLeft;
				} else {
					// A larger value moves on; an equal or smaller one stays and the held value
					// moves on instead: holding 5, an incoming 3 sends 5 right and keeps 3.
					if (testval > this.val){
						//weiterreichen
						try {
							right.put(val);
							state=State.readLeft;
						} catch (InterruptedException e) {
							state=State.error;
							e.printStackTrace();
						}					
					} else {
						//eigenen wert weitergeben
						try {
							right.put(valInt);
							this.val=testval;
							valInt=(Integer) val;
							state=State.readLeft;
						} catch (InterruptedException e) {
							state=State.error;
							e.printStackTrace();
						}	
					}
				}
				break;
			case error:
				break;
			case end:
				break;

			default:
				state=State.error;
				break;
			}


		}
	}
}
