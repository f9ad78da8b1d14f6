/*
 * Tests BatchWorker through KeyWorker, a subclass with batch size 2 and a given idle delay whose
 * processBatch records each batch's length and answers every request with a BasicResponse labelled
 * by the request's key. Its mode field switches it to throwing ProcessingException ("fail") or
 * returning null ("none"). enqueue queues QueuedItem pairs of a Target and a KeyedRecord keyed
 * "k0", "k1" and on. The first test waits for the worker's own thread to answer; the others use a
 * ten-minute delay and call drainQueue on the test thread, checking batch splits, the labels each
 * target received and the listeners registered on the element.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core.message.response.BasicResponse;
import app.core.message.response.Response;
import app.core.request.Request;
import app.scheduling.QueuedItem;
import app.scheduling.ResultListener;
import app.service.response.ResponseTarget;
import app.view.hook.ElementBase;
import ext.custom.records.keyed.KeyedRecord;

import java.util.Vector;
import org.junit.Test;

public class BatchWorkerTest
{
    static class Element implements ElementBase
    {
        /**
         * Every BasicResponse built by KeyWorker gets this element, so the vector shows how many
         * listeners the worker registered.
         */
        Vector listeners = new Vector();

        public void addResultListener(ResultListener oListener)
        {
            listeners.addElement(oListener);
        }
    }


    static class Target implements ResponseTarget
    {
        /**
         * Written by the worker thread and polled by the test thread; volatile makes each write
         * visible to the polling loop.
         */
        volatile boolean answered;
        Response response;

        public void setResponse(Response oResponse)
        {
            // The response is stored before the volatile flag, so once the test reads answered as
            // true it also sees the response.
            response = oResponse;
            answered = true;
        }
    }


    /** Answers each request with a response labelled by its key. */
    static class KeyWorker extends BatchWorker
    {
        Vector batchSizes = new Vector();
        Element element = new Element();
        long delay;
        String mode = "";

        KeyWorker(long delay)
        {
            this.delay = delay;
        }

        public int getBatchSize()
        {
            return 2;
        }

        public long getIdleDelay()
        {
            return delay;
        }

        protected Response[] processBatch(Request[] aoRequests) throws ProcessingException
        {
            batchSizes.addElement(new Integer(aoRequests.length));
            if (mode.equals("fail"))
                throw new ProcessingException("failed");
            if (mode.equals("none"))
                return null;

            Response[] aoResponses = new Response[aoRequests.length];
            for (int i = 0; i < aoRequests.length; i++)
                aoResponses[i] = new BasicResponse(element, null, ((KeyedRecord)aoRequests[i]).getKey());
            return aoResponses;
        }
    }


    private static Target[] enqueue(BatchWorker oWorker, int iCount)
    {
        Target[] aoTargets = new Target[iCount];
        for (int i = 0; i < iCount; i++)
        {
            aoTargets[i] = new Target();
            oWorker.enqueue(new QueuedItem(aoTargets[i], new KeyedRecord("k" + i, "ns", 1)));
        }
        return aoTargets;
    }


    private static String label(Target oTarget)
    {
        return ((BasicResponse)oTarget.response).getLabel();
    }


    @Test
    public void theWorkerThreadAnswersQueuedRequests() throws Exception
    {
        KeyWorker oWorker = new KeyWorker(10);
        Target[] aoTargets = enqueue(oWorker, 3);
        long lDeadline = System.currentTimeMillis() + 5000;
        // Polls every 10 ms for up to five seconds until the last of the three targets is
        // answered, then checks all labels in queue order.
        while (!aoTargets[2].answered && System.currentTimeMillis() < lDeadline)
            Thread.sleep(10);
        for (int i = 0; i < 3; i++)
            assertEquals("k" + i, label(aoTargets[i]));
    }


    @Test
    public void drainingRunsBatchesOfAtMostTheBatchSizeAndRegistersListeners()
    {
        // Ten minutes of idle delay; the batches checked below run in the drainQueue call.
        KeyWorker oWorker = new KeyWorker(600000);
        ResultListener oListener = new ResultListener() {};
        oWorker.addListener(oListener);
        Target[] aoTargets = enqueue(oWorker, 5);
        oWorker.drainQueue();
        // Five items at two per batch split as 2, 2 and 1, in queue order.
        assertEquals("[2, 2, 1]", oWorker.batchSizes.toString());
        for (int i = 0; i < 5; i++)
            assertEquals("k" + i, label(aoTargets[i]));
        // One listener added before queuing is registered on the element once per response, five
        // times in all, and the last registration is that same object.
        assertEquals(5, oWorker.element.listeners.size());
        assertTrue(oWorker.element.listeners.elementAt(4) == oListener);
    }


    @Test
    public void aMissingOrFailedBatchAnswersNull()
    {
        KeyWorker oWorker = new KeyWorker(600000);
        oWorker.mode = "none";
        Target[] aoTargets = enqueue(oWorker, 1);
        oWorker.drainQueue();
        // A null result and a thrown ProcessingException each still answer the target, with a null
        // response.
        assertTrue(aoTargets[0].answered);
        assertNull(aoTargets[0].response);

        oWorker.mode = "fail";
        aoTargets = enqueue(oWorker, 1);
        oWorker.drainQueue();
        assertTrue(aoTargets[0].answered);
        assertNull(aoTargets[0].response);
    }


    @Test
    public void itemsWithoutTargetOrRequestAreSkipped()
    {
        KeyWorker oWorker = new KeyWorker(600000);
        Target oNoRequest = new Target();
        oWorker.enqueue(new QueuedItem(oNoRequest, null));
        oWorker.enqueue(new QueuedItem(null, new KeyedRecord("lost", "ns", 1)));
        Target[] aoTargets = enqueue(oWorker, 1);
        oWorker.drainQueue();
        assertTrue(oNoRequest.answered);
        assertNull(oNoRequest.response);
        // The item without a request is answered with null and the one without a target is
        // dropped, so only the real item forms a batch, of size 1.
        assertEquals("[1]", oWorker.batchSizes.toString());
        assertEquals("k0", label(aoTargets[0]));
    }
}
