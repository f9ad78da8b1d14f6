package app.jobs;

import app.util.ChainedException;

/**
 * The exception thrown when a batch of requests cannot be processed
 */
public class ProcessingException extends ChainedException
{
    /**
     * Creates a new processing exception
     */
    public ProcessingException()
    {
        super();
    }


    /**
     * Creates a new processing exception with a simple message.
     *
     * @param sMessage the message describing this exception
     */
    public ProcessingException(String sMessage)
    {
        super(sMessage);
    }


    /**
     * Creates a new processing exception with a simple message and
     * the nested exception.
     *
     * @param sMessage the message describing this exception
     * @param oSource the nested exception
     */
    public ProcessingException(String sMessage, Throwable oSource)
    {
        super(sMessage, oSource);
    }


    /**
     * Creates a new processing exception with the nested exception.
     *
     * @param oSource the nested exception
     */
    public ProcessingException(Throwable oSource)
    {
        super(oSource);
    }
}
