/*
 * Implements a fixed-size ring buffer for producers and consumers: the empty semaphore counts free
 * slots and full counts stored items, so put blocks when the buffer is full and get blocks when it
 * is empty. Writers and readers lock different mutexes, which lets one put and one get proceed
 * together.
 */
import java.util.concurrent.Semaphore;

public class BoundedBuffer<T> {
    private T[] buffer;
    private Semaphore empty;
    private Semaphore full;
    private int size;
    private int front;
    private int rear;
    private Object getMutex;    
    private Object putMutex;    

    public BoundedBuffer(int maxsize){
        size = maxsize;
        buffer = (T[]) new Object[size];
        front = 0;
        rear = 0;
        empty = new Semaphore(size);
        full = new Semaphore(0);      
        putMutex = new Object();
        getMutex = new Object();        
    }

    public boolean isEmpty(){
        return front == rear;
    }
    
    public void put(T e) throws InterruptedException{
        empty.acquire();
        synchronized (putMutex){
            // rear wraps lazily before a write, so with size 3 it reaches 3 after three puts, and
            // the fourth put resets it and writes slot 0.
            if (rear>=size){
                rear=0;          
            }
            buffer[rear] = e;
            rear++;
        }
        full.release();     
    }
    
    public T get() throws InterruptedException{          
        full.acquire(); 
        Object o;        
        synchronized (getMutex){         
            if (front>=size){
                front=0;                            
            }    
            o = buffer[front];    
            front++;                         
        } 
        empty.release();       
        return (T) o;          
    }
}
