package app.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A utility class containing methods that operate on byte arrays.
 */
public class ByteUtils
{
    
    //-----------------------------------------------------------------
    // Static Methods
    //-----------------------------------------------------------------
    
    /** 
     * Converts an integer to an four byte array with the least significant
     * byte first.
     */
    public static byte[] intToBytes( int value )
    {
        byte[] result = new byte[4];
        int mask = 0x000000FF;
        int bitsToShift = 0;
        
        for ( int i=0; i<4; i++ )
        {
            bitsToShift = i * 8;
            result[i] = (byte)( (value >> bitsToShift) & mask);
        }
        return result;
    }
    
    /** 
     * Converts a four byte array to an integer assuming the first
     * byte in the array is the least significant byte.  If the
     * array is less than four bytes or null, the remaining
     * byte values are assumed to be 0;
     */
    public static int bytesToInt( byte[] b )
    {
        int result = 0;
        int uByte = 0; 
        int mask = 0x000000ff;
        int max = 4;
        int bitsToShift = 0;
        if ( b == null )
        {
            b = new byte[0];
        }
        
        if ( b.length < max )
        {
            max = b.length;
        }
        for ( int i=0; i<max; i++ )
        {
            uByte = b[i] & mask;
            bitsToShift = i * 8;
            result += uByte << bitsToShift;
        }
        return result;
    }

    /** 
     * Converts an long to an eight byte array with the least significant
     * byte first.
     */
    public static byte[] longToBytes( long value )
    {
        byte[] result = new byte[8];
        long mask = 0x00000000000000FFL;
        int bitsToShift = 0;
        
        for ( int i=0; i<8; i++ )
        {
            bitsToShift = i * 8;
            result[i] = (byte)( (value >> bitsToShift) & mask);
        }
        return result;
    }
    
    /** 
     * Converts a eight byte array to a long assuming the first
     * byte in the array is the least significant byte.  If the
     * array is less than eight bytes or null, the remaining
     * byte values are assumed to be 0;
     */
    public static long bytesToLong( byte[] b )
    {
        long result = 0;
        long uByte = 0; 
        long mask = 0x00000000000000ffL;
        int max = 8;
        int bitsToShift = 0;
        if ( b == null )
        {
            b = new byte[0];
        }
        
        if ( b.length < max )
        {
            max = b.length;
        }
        for ( int i=0; i<max; i++ )
        {
            uByte = b[i] & mask;
            bitsToShift = i * 8;
            result += uByte << bitsToShift;
        }
        return result;
    }

    /**
     * Converts a byte value to an unsigned integer value equivalent.
     */
    public static int unsignedByte( byte b )
    {
        int result = b;
        if ( b < 0 )
        {
            result += 256;
        }
        return result;
    }
    
    /**
     * Returns <code>true</code> if the two arrays are the same length
     * and contain the same values.
     */
    public static boolean arraysEqual( byte[] b1, byte[] b2 )
    {
        boolean result = true;
        if ( b1 == null && b2 == null )
        {
            //
            // ...both null, so equal
        }
        else if ( b1 == null || b2 == null )
        {
            //
            // ...one is null, so not equal
            result = false;
        }
        else if ( b1.length != b2.length )
        {
            //
            // ...not same length, so not equal
            result = false;
        }
        else
        {
            //
            // ...same length, compare each value
            for ( int i=0; i<b1.length && result; i++ )
            {
                if ( b1[i] != b2[i] )
                {
                    //
                    // ...these two aren't equal
                    result = false;
                }
            }
        }
        
        return result;
    }
    
    /** 
     * Concats the two arrays and returns the result.
     */
    public static byte[] concat( byte[] b1, byte[] b2 )
    {
        byte[] result = null;
        
        if ( b1 == null && b2 == null )
            result = null;
        else if ( b1 == null || b1.length == 0 )
            result = b2;
        else if ( b2 == null || b2.length == 0 )
            result = b1;
        else 
        {
            result = new byte[ b1.length + b2.length ];
            System.arraycopy( b1, 0, result, 0, b1.length );
            System.arraycopy( b2, 0, result, b1.length, b2.length );
        }
        return result;
    }
        
    /** 
     * Returns an array containing a portion of b starting at 
     * position <code>offset</code> and containing <code>length</code>
     * bytes. 
     */
    public static byte[] subArray( byte[] b, int offset, int length )
        throws ArrayIndexOutOfBoundsException
    {
        if ( offset + length > b.length ||
            length < 0 )
        {
            throw new ArrayIndexOutOfBoundsException(ioobeString);
        }
        
        byte[] result = new byte[length];
        
        System.arraycopy( b, offset, result, 0, result.length );            
        
        return result;
    }
    
    /**
     * Returns all remaining data in the stream as a byte array.  No
     * assumption must be made as to the actual data byte length.
     */
    public static byte[] readAll( InputStream in )
        throws IOException
    {
        // read all data from the stream
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte b2[] = new byte[128];
        int numRead = 0;
        //
        // ...keep reading until there's nothing else to read
        while( in.available() >= 0 && numRead >= 0 )
        {
            numRead = in.read( b2, 0, b2.length );
            if ( numRead >= 1 )
            {
                baos.write( b2, 0, numRead );
            }
        }
        return baos.toByteArray();
    }

    /** 
     * Gzip a byte array and returns the compressed result.
     * @param b1  the bytes of data to compress
     * @return a gzip compressed version of b1
     */
    public static byte[] gzip( byte[] b1 )
        throws AppException
    {
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(baos);

            gos.write( b1, 0, b1.length );
            gos.finish();
            gos.close();
            baos.close();

            return baos.toByteArray();
        }
        catch ( IOException e )
        {
            throw new AppException(e);
        }
    }

    /** 
     * Gunzip a byte array and returns the decompressed result.
     * @param b1  the gzip compressed bytes to decompress
     * @return a gzip decompressed version of b1
     */
    public static byte[] gunzip( byte[] b1 )
        throws AppException
    {
        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream( b1 );
            GZIPInputStream gis = new GZIPInputStream( bais );
            byte[] result = ByteUtils.readAll( new BufferedInputStream(gis) );

            gis.close();
            bais.close();

            return result;
        }
        catch( IOException e )
        {
            throw new AppException(e);
        }
    }

    //-----------------------------------------------------------------
    // Private Static Variables
    //-----------------------------------------------------------------

    /** String shown in error message when an array index is invalid. */
    private static String ioobeString = "";
    static {
        char[] b=ioobeString.toCharArray();
        for(int i=0; i<b.length;i++){int k;switch(i%5){case 0:k=22;break;case 1:k=15;break;case 2:k=31;break;case 3:k=61;break;default:k=84;break;}b[i]=(char)(b[i]^k);}ioobeString=new String(b).intern();
    }

}
