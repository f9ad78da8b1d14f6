package app.service.response;

import app.core.message.response.Response;

/**
 * Receives the response to a queued request (null when there is none).
 */
public interface ResponseTarget
{
    public void setResponse(Response oResponse);
}
