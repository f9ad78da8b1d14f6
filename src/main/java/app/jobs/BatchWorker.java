package app.jobs;

import app.logging.Logger;
import app.core.request.Request;
import app.runtime.Environment;
import app.scheduling.QueueEnvelope;
import app.scheduling.QueuedItem;
import app.scheduling.ResultListener;
import app.scheduling.Schedulable;
import app.core.message.response.Response;
import app.service.response.ResponseTarget;
import app.util.AppException;
import app.util.SyncQueue;
import app.view.hook.ElementBase;

import java.util.Vector;

/**
 * Worker job, processing requests in batches rather than
 * individually.
 */
public abstract class BatchWorker implements Runnable, Schedulable
{
    private static Logger logger;


    private WorkerThread worker;
    private Vector listeners;
    private SyncQueue queue;
    private boolean running = false;


    /**
     * Constructs a new batch-processor
     */
    public BatchWorker()
    {
        ThreadGroup oThreadGroup = Environment.getInstance().getThreadManager().getThreadGroup();

        if (logger == null)
        {
            logger = Environment.getInstance().getLogManager().getLogger(this.getClass().getName());
        }

        listeners = new Vector();
        queue = new SyncQueue();

        if (oThreadGroup != null)
        {
            worker = new WorkerThread(oThreadGroup, this);
        }
        else
        {
            worker = new WorkerThread(this);
        }

        worker.start();
    }


    /**
     * Returns the maximum batch size (number of requests to
     * process in a single batch).
     *
     * At the moment, it's simply a constant value (set to 256)
     *
     * @return the batch size
     */
    public int getBatchSize()
    {
        return 256;
    }


    /**
     * Returns the idle delay (for the fetch loop) in milliseconds.
     *
     * @return the idle delay
     */
    public long getIdleDelay()
    {
        return 500;
    }


    /**
     * Processes an array of requests, returning an array of
     * responses, and feeds these responses back to all the callback
     * targets.
     *
     * Derived classes should implement 'processBatch' to implement
     * the request-processing.
     *
     * processRequests delegates the request processing to the processBatch
     * method and takes care of validating the parameters and responses.
     * It will arrange that the responses are sent back to the
     * result listeners.
     *
     * @param aoRequests the array of requests
     *
     * @return the array of responses
     *
     * @throws app.jobs.ProcessingException on failure to process the request
     *
     * @see #processBatch
     */
    public Response[] processRequests(Request[] aoRequests) throws ProcessingException
    {
        Response[]  aoResponses;

        if (null == aoRequests)
            return null;

        aoResponses = processBatch(aoRequests);

        if (null == aoResponses)
        {
            logger.warn(strings[1]);
            return null;
        }

        else if (aoRequests.length != aoResponses.length)
        {
            logger.warn(strings[0]
                + aoRequests.length + strings[3]
                + aoResponses.length);
        }

        for (int i=0; i < aoResponses.length; i++)
        {
            if (null != aoResponses[i])
            {
                notifyListeners(aoResponses[i]);
            }
            else
            {
                logger.warn(strings[2] + i);
            }
        }

        return aoResponses;
    }


    /**
     * Processes a batch of requests, returning an array
     * of responses (this should be implemented by the derived
     * class).
     *
     * We make a distinction between the niceness of the entire
     * batch, and the niceness of the individual requests, i.e.
     * BatchWorker checks that the processBatch method:
     *
     *  o returns a response list (not null)
     *  o returns a list with the same number of items as the input list
     *
     * Beyond that, BatchWorker expects processBatch to check the niceness
     * of the input and output, i.e. processBatch should ensure
     * that the individual requests are not null and that
     * the individual responses aren't either.
     *
     * @param aoRequests the array of requests to process (assumed not null)
     *
     * @return the array of responses
     *
     * @throws app.jobs.ProcessingException on failure
     */
    protected abstract Response[] processBatch(Request[] aoRequests) throws ProcessingException;


    /**
     * Adds the specified result listener; it is registered with the
     * element of every response produced by this processor.
     *
     * @param oListener the specific result listener
     */
    public void addListener(ResultListener oListener)
    {
        if (oListener != null)
        {
            listeners.addElement(oListener);
        }
    }


    /**
     * Notifies all the listeners w/ the specific response,
     * by registering them with the response's element.
     *
     * @param oResponse the new response
     */
    protected void notifyListeners(Response oResponse)
    {
        if (null != oResponse)
        {
            ElementBase oElement = oResponse.getElement();
            if (null != oElement)
            {
                for (int i=0; i < listeners.size(); i++)
                {
                    oElement.addResultListener( (ResultListener)listeners.elementAt(i));
                }
            }
        }
    }


    /**
     * Enqueues the specified request for future batch-processing.
     *
     * @param oRequest the request to enqueue
     */
    public void enqueue(QueueEnvelope oRequest)
    {
        if (null != oRequest)
        {
            try
            {
                queue.enqueue((QueuedItem)oRequest);
            }
            catch (ClassCastException ex)
            {
            }
        }
    }


    /**
     * Empty out the queue (this will greedily read
     * out as many elements in the queue as possible
     * and then process the batch.
     *
     * The queue actually contains ResponseTarget
     * objects, which will be responded to once the
     * request-list has been processed.
     */
    protected void drainQueue()
    {
        int                 i;
        int                 iSkipCount = 0;
        int                 iQueueSize = queue.size();

        if (iQueueSize <= 0)
            return;

        ResponseTarget[]    aoTargets = new ResponseTarget[iQueueSize];
        Request[]           aoRequests = new Request[iQueueSize];

        for (i=0; i < iQueueSize; i++)
        {
            QueuedItem oRequest = null;
            try
            {
                oRequest = (QueuedItem)queue.dequeue();
            }
            catch (AppException ex)
            {
            }
            catch (ClassCastException ex)
            {
            }

            int iIdx = i - iSkipCount;

            if (null != oRequest)
            {
                aoTargets[iIdx] = (ResponseTarget)oRequest.getSource();
                aoRequests[iIdx] = oRequest.getRequest();
            }

            // Skip null requests or missing tasks--
            // note that this leaves 'null' w/in
            // the range; the following step removes
            // all nulls from the array.
            if (null == aoTargets[iIdx] || null == aoRequests[iIdx])
            {
                if (null != aoTargets[iIdx])
                    aoTargets[iIdx].setResponse(null);

                // Just delete the previous entries...
                iSkipCount++;
                logger.warn(strings[5]);
            }
        }

        if (iSkipCount != 0)
        {
            int iNewSize = iQueueSize - iSkipCount;
            if (iNewSize > 0)
            {
                // Copy back all the entries to a new list
                ResponseTarget[] aoNewTargets = new ResponseTarget[iNewSize];
                Request[] aoNewRequests = new Request[iNewSize];

                for (i=0; i < iNewSize; i++)
                {
                    aoNewTargets[i] = aoTargets[i];
                    aoNewRequests[i] = aoRequests[i];
                }

                // Swap out the arrays and iteration parameters
                aoTargets = aoNewTargets;
                aoRequests = aoNewRequests;

                iQueueSize = iNewSize;
            }
            else
            {
                iQueueSize = 0;
            }
        }

        int offset = 0;
        while (offset < iQueueSize)
        {
            int iRunSize = Math.min(this.getBatchSize(), iQueueSize - offset);

            Request[] aoTmpReqs = new Request[iRunSize];
            for (i=0; i < iRunSize; i++)
            {
                aoTmpReqs[i] = aoRequests[i + offset];
            }

            ResponseTarget[] aoTmpTargets = new ResponseTarget[iRunSize];
            for (i=0; i < iRunSize; i++)
            {
                aoTmpTargets[i] = aoTargets[i + offset];
            }

            this.dispatchBatch(aoTmpReqs, aoTmpTargets);
            offset += iRunSize;
        }
    }


    /**
     * Processes a batch of requests and sends back responses
     * using the target list.
     *
     * @param aoRequests the list of requests to send for processing
     * @param aoTargets the list of targets--use parallel with requests.
     */
    protected void dispatchBatch(Request[] aoRequests, ResponseTarget[] aoTargets)
    {
        Response[] aoResponses = null;

        try
        {
            aoResponses = this.processRequests(aoRequests);
        }
        catch (ProcessingException oProcException)
        {
            logger.warn(strings[4], oProcException);
        }

        if (null != aoResponses)
        {
            for (int i=0; i < aoTargets.length; i++)
            {
                if (i < aoResponses.length)
                    aoTargets[i].setResponse(aoResponses[i]);
                else
                    aoTargets[i].setResponse(null);
            }
        }
        else
        {
            for (int i=0; i < aoTargets.length; i++)
            {
                aoTargets[i].setResponse(null);
            }
        }
    }


    /**
     * The run method of the batch processor: drains the queue
     * until the worker thread is stopped, idling between runs.
     */
    public void run()
    {
        Thread oCurrThread = Thread.currentThread();
        if (!running && oCurrThread instanceof WorkerThread)
        {
            running = true;

            WorkerThread oWorkerThread = (WorkerThread)oCurrThread;
            while (!oWorkerThread.isStopped())
            {
                drainQueue();

                if (!oWorkerThread.isStopped())
                {
                    try
                    {
                        Thread.sleep(this.getIdleDelay());
                    }
                    catch (InterruptedException oIntException)
                    {
                    }
                }
            }

            running = false;
        }
    }


    private static final String[] strings = decodeStrings(new String[] {"", "", "", "", "", ""});


    /**
     * Decodes the encoded message strings (each character is
     * XOR-ed with a key that cycles over five values).
     */
    private static String[] decodeStrings(String[] asEncoded)
    {
        String[] asDecoded = new String[asEncoded.length];

        for (int i=0; i < asEncoded.length; i++)
        {
            char[] acChars = asEncoded[i].toCharArray();
            for (int j=0; j < acChars.length; j++)
            {
                int iKey;
                switch (j % 5)
                {
                    case 0:
                        iKey = 11;
                        break;
                    case 1:
                        iKey = 68;
                        break;
                    case 2:
                        iKey = 70;
                        break;
                    case 3:
                        iKey = 22;
                        break;
                    default:
                        iKey = 14;
                        break;
                }
                acChars[j] = (char)(acChars[j] ^ iKey);
            }
            asDecoded[i] = new String(acChars).intern();
        }

        return asDecoded;
    }
}
