/*
 * Exception type for processing failures; each of its three constructors passes an optional
 * message and nested cause straight to ChainedException.
 */
package app.jobs;

import app.util.ChainedException;

/**
 * Exception describing a processing failure
 */
public class ProcessingFailure extends ChainedException
{
    public ProcessingFailure()
    {
        super();
    }

    public ProcessingFailure(String sMessage)
    {
        super(sMessage);
    }

    public ProcessingFailure(String sMessage, Throwable oException)
    {
        super(sMessage, oException);
    }
}
