/*
 * Holds a long counter behind a ReentrantLock: increment reads the value, calls
 * Arbeit.schaffen(10) and only then writes back value + 1, all while holding the lock, and get
 * reads under the same lock.
 */
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class MyLong {

	long                  m;
	Lock                  mutex;

	public MyLong(long m) {
		this.m = m;
		mutex = new ReentrantLock();
	}

	public void increment() {
		this.mutex.lock();
		try {
			long tmp = this.m;
			Arbeit.schaffen(10);    // 0hne Sync. bald fertig

			this.m = tmp + 1;
		}
		finally {
			this.mutex.unlock();
		}
	}
	
	public long get() {
		this.mutex.lock();
		try {
			return this.m;
		}
		finally {
			this.mutex.unlock();
		}
	}

}
