/*
 * The volatile stopped flag stays set even after the interrupt status is cleared, so isStopped
 * keeps reporting the stop request.
 */
package app.jobs;

/**
 * A daemon thread running a worker; interrupting it stops it.
 */
public class WorkerThread extends Thread
{
    private volatile boolean stopped = false;


    public WorkerThread(ThreadGroup oGroup, Runnable oTarget)
    {
        super(oGroup, oTarget);
        setDaemon(true);
    }


    public WorkerThread(Runnable oTarget)
    {
        super(oTarget);
        setDaemon(true);
    }


    public void interrupt()
    {
        // Flag first, so code woken by the interrupt already sees it.
        stopped = true;
        super.interrupt();
    }


    public boolean isStopped()
    {
        return stopped;
    }
}
