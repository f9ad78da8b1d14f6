package app.util;

import java.util.Vector;

/**
 * A thread safe FIFO queue.
 */
public class SyncQueue
{
    //-----------------------------------------------------------------
    // Instance Variables
    //-----------------------------------------------------------------

    /** The queue implementation is just a vector */
    protected Vector items;

    //-----------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------

    /**
     * Constructs an empty SyncQueue.
     */
    public SyncQueue()
    {
        items = new Vector();    
    }
    
    //-----------------------------------------------------------------
    // Instance Methods
    //-----------------------------------------------------------------

    /**
     * Returns the number of objects in the queue.
     */
    public int size()
    {
        return items.size();
    }

    /**
     * Adds an object to the back of the queue.
     */
    public synchronized void enqueue( Object o )
    {
        items.addElement(o);
    }

    /**
     * Removes and returns the object at the front of the queue.
     * @throws AppException if the queue is empty.
     */
    public synchronized Object dequeue()
            throws AppException
    {
        if ( size() <= 0 )
        {
            throw new AppException(emptyMessage);
        }

        Object front = items.elementAt(0);
        items.removeElementAt(0);
        return front;
    }

    /**
     * Returns the object at the front of the queue but does not remove
     * it from the queue.
     * @throws AppException if the queue is empty.
     */
    public Object peek()
            throws AppException
    {
        if ( size() <= 0 )
        {
            throw new AppException(emptyMessage);
        }

        return items.elementAt(0);
    }

    /**
     * String used in error messages
     */
    private static String emptyMessage = "";
    static {
        char[] b=emptyMessage.toCharArray();
        for(int i=0; i<b.length;i++){int k;switch(i%5){case 0:k=41;break;case 1:k=99;break;case 2:k=122;break;case 3:k=59;break;default:k=81;break;}b[i]=(char)(b[i]^k);}emptyMessage=new String(b).intern();
    }

}
