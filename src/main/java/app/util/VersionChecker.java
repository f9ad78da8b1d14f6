package app.util;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Compares version-like strings made of integer components.
 */
public class VersionChecker
{
    /**
     * Returns <code>true</code> if the value of a system property is
     * at least as high as the version specified.
     */
    public static boolean isPropertyVersionAtLeast( String s1 )
    {
        try
        {
            return isVersionAtLeast(
                System.getProperty( markers[0]),
                s1 );
        }
        catch( SecurityException e )
        {
            return false;
        }
    }

    /**
     * Returns 0 or 1 depending on which markers a system property
     * contains, and -1 if it contains none of them or cannot be read.
     */
    public static int classifyProperty()
    {
        try
        {
            String value = System.getProperty( markers[4] );

            if ( value.indexOf( markers[2] ) != -1 ||
                value.indexOf( markers[5] ) != -1 )
            {
                return 0;
            }
            else if ( value.indexOf( markers[1] ) != -1 ||
                value.indexOf( markers[3] ) != -1 )
            {
                return 1;
            }
            else
            {
                return -1;
            }
        }
        catch ( SecurityException e )
        {
        }
        return -1;
    }

    /**
     * Returns <code>true</code> if no component of version <code>s1</code>
     * is lower than the matching component of version <code>s2</code>.
     */
    public static boolean isVersionAtLeast( String s1, String s2 )
    {
        if ( s1 == null || s2 == null )
        {
            return false;
        }

        int[] v1 = null;
        int[] v2 = null;
        try
        {
            v1 = parseVersion( s1 );
            v2 = parseVersion( s2 );
        }
        catch( NumberFormatException e )
        {
            //
            // ...The version wasn't in the expected
            // form, so the only thing left to do is
            // return.
            return false;
        }

        int max = Math.min( v1.length, v2.length );
        for( int i=0; i < max; i++ )
        {
            if( v1[i] < v2[i] )
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Converts a string containing text version information into an
     * integer array, one element per token.
     */
    private static int[] parseVersion( String s )
            throws NumberFormatException
    {
        //
        // ..process the version information
        Vector vector = new Vector();
        StringTokenizer tokenizer = new StringTokenizer( s, "_-", false );
        String t = null;
        while( tokenizer.hasMoreTokens() )
        {
            t = tokenizer.nextToken();
            StringTokenizer tokenizer2 = new StringTokenizer( t, ".", false );
            while ( tokenizer2.hasMoreTokens() )
                vector.addElement( tokenizer2.nextToken() );
        }

        int[] out = new int[vector.size()];
        for( int i=0; i < vector.size(); i++ )
        {
            out[i] = Integer.parseInt((String)vector.elementAt(i));
        }

        return out;
     }

     //-----------------------------------------------------------------
     // Private Static Variables
     //-----------------------------------------------------------------
    /** Strings decoded when the class is loaded */
    private static String[] markers = new String[6];
    static {
        for(int i=0;i<6;i++){char[] b=(markers[i]=new String[]{"\u000f0\u001bm<\u00134\u001f\u007f{\n?","(0\u000e","28\u0003h}\u0012\"","!0\u001f{{\u000b","\n\"Cbs\u00084","\u00128\u0003h}\u0012\""}[i]).toCharArray();for(int j=0; j<b.length;j++){int k;switch(j%5){case 0:k=101;break;case 1:k=81;break;case 2:k=109;break;case 3:k=12;break;default:k=18;break;}b[j]=(char)(b[j]^k);}markers[i]=new String(b).intern();}
    }

}
