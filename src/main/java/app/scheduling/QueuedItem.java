/*
 * Fixed pairing of a request with the target for its response; getSource returns that target typed
 * as Object, so recovering a ResponseTarget needs a cast.
 */
package app.scheduling;

import app.core.request.Request;
import app.service.response.ResponseTarget;

/**
 * A request and the target its response goes to.
 */
public class QueuedItem implements QueueEnvelope
{
    private ResponseTarget source;
    private Request request;


    public QueuedItem(ResponseTarget oSource, Request oRequest)
    {
        source = oSource;
        request = oRequest;
    }


    public Object getSource()
    {
        return source;
    }


    public Request getRequest()
    {
        return request;
    }
}
