package app.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * A ChainedException is an exception that can contain a "causing" 
 * exception, if desired.
 */
public class ChainedException extends Exception
{

    //-----------------------------------------------------------------
    // Instance Variables
    //-----------------------------------------------------------------
    
    /** The throwable that caused this ChainedException to get thrown */
    Throwable cause;

    //-----------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------

    /** 
     * Constructs a new ChainedException without a detail message.  
     */
    public ChainedException()
    {
    }
    
    /** 
     * Constructs a new ChainedException with the specified detailed message.  
     */
    public ChainedException(String message)
    {
        super(message);
    }   
    
    /** 
     * Constructs a new ChainedException with the specified detailed message 
     * and cause exception.  
     */
    public ChainedException(String message, Throwable cause)
    {
        this(message);
        this.cause = cause;
    }
    
    /** 
     * Constructs a new ChainedException with only the exception. 
     */
    public ChainedException(Throwable cause)
    {
        this();
        this.cause = cause;
    }   
    
    //-----------------------------------------------------------------
    // Methods
    //-----------------------------------------------------------------
    
    /** 
     * Returns the throwable that caused this ChainedException to 
     * get thrown
     */
    public Throwable getCause()
    {
        return cause;
    }
    
    /** 
     * Prints the top level stack trace plus the trace of the cause
     */
    public void printStackTrace()
    {
        super.printStackTrace(System.err);
        if (cause != null)
        {
            System.err.print(causeLabel);
            cause.printStackTrace(System.err);
        }
    }

    /** 
     * Prints the top level stack trace plus the trace of the cause
     */
    public void printStackTrace(PrintStream s)
    {
        super.printStackTrace(s);
        if (cause != null)
        {
            s.print(causeLabel);
            cause.printStackTrace(s);
        }
    }

    /** 
     * Prints the top level stack trace plus the trace of the cause
     */
    public void printStackTrace(PrintWriter w)
    {
        super.printStackTrace(w);
        if (cause != null)
        {
            w.print(causeLabel);
            cause.printStackTrace(w);
        }
    }

    //-----------------------------------------------------------------
    // Private Static Variables
    //-----------------------------------------------------------------

    /** Label printed before the stack trace of the cause    */
    private static String causeLabel = "";
    static {
        char[] b=causeLabel.toCharArray();
        for(int i=0; i<b.length;i++){int k;switch(i%5){case 0:k=45;break;case 1:k=51;break;case 2:k=26;break;case 3:k=40;break;default:k=112;break;}b[i]=(char)(b[i]^k);}causeLabel=new String(b).intern();
    }

}
