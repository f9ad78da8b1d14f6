package app.util;

/**
 * An AppException is a generic application error.
 */
public class AppException extends ChainedException
{
    /** 
     * Constructs a new AppException with <code>null</code> as 
     * its detail message.   
     */
    public AppException()
    {
    }
    
    /** 
     * Constructs a new AppException with the specified detail message.  
     */
    public AppException(String message)
    {
        super(message);
    }   
    
    /** 
     * Constructs a new AppException with the specified cause exception.  
     */
    public AppException(Throwable cause)
    {
        super(cause);
    }   
}
