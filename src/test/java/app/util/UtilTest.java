/*
 * Exercises the helpers in app.util: version comparison and operating-system classification in
 * VersionChecker, the first-in-first-out SyncQueue, byte conversion, slicing and compression in
 * ByteUtils, and cause chaining in AppException.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Test;

public class UtilTest
{
    @Test
    public void versionsCompareComponentByComponent()
    {
        assertTrue( VersionChecker.isVersionAtLeast( "1.8.0_292", "1.8.0_291" ) );
        // A version with more components than the minimum still passes when the components they
        // share match.
        assertTrue( VersionChecker.isVersionAtLeast( "17.0.15", "17" ) );
        assertFalse( VersionChecker.isVersionAtLeast( "1.8.0_292", "1.8.0_300" ) );
        // A component that is not a number makes the check return false rather than throw, and a
        // null version also returns false.
        assertFalse( VersionChecker.isVersionAtLeast( "1.x", "1.0" ) );
        assertFalse( VersionChecker.isVersionAtLeast( null, "1.0" ) );
        assertTrue( VersionChecker.isPropertyVersionAtLeast( "1.0" ) );
    }

    @Test
    public void classifyPropertyTellsTheSystem()
    {
        String name = System.getProperty( "os.name" );
        // os.name is global JVM state, so the finally block restores the saved value even when an
        // assertion fails.
        try
        {
            System.setProperty( "os.name", "Windows 11" );
            assertEquals( 0, VersionChecker.classifyProperty() );
            System.setProperty( "os.name", "Mac OS X" );
            assertEquals( 1, VersionChecker.classifyProperty() );
            System.setProperty( "os.name", "Linux" );
            assertEquals( -1, VersionChecker.classifyProperty() );
        }
        finally
        {
            System.setProperty( "os.name", name );
        }
    }

    @Test
    public void syncQueueIsFirstInFirstOut() throws AppException
    {
        SyncQueue queue = new SyncQueue();
        queue.enqueue( "a" );
        queue.enqueue( "b" );
        assertEquals( "a", queue.peek() );
        assertEquals( "a", queue.dequeue() );
        assertEquals( "b", queue.dequeue() );
        try
        {
            queue.dequeue();
            fail();
        }
        catch ( AppException expected )
        {
        }
    }

    @Test
    public void byteUtilsConvertAndSlice() throws AppException
    {
        // intToBytes writes four bytes with the least significant byte first, so 0x0201 becomes
        // {1, 2, 0, 0}.
        assertArrayEquals( new byte[] { 1, 2, 0, 0 }, ByteUtils.intToBytes( 0x0201 ) );
        assertEquals( -2, ByteUtils.bytesToInt( ByteUtils.intToBytes( -2 ) ) );
        // A shorter array is read the same way: {1, 2} gives 1 + 2 * 256 = 0x0201.
        assertEquals( 0x0201, ByteUtils.bytesToInt( new byte[] { 1, 2 } ) );
        assertEquals( -5L, ByteUtils.bytesToLong( ByteUtils.longToBytes( -5L ) ) );
        assertEquals( 255, ByteUtils.unsignedByte( (byte) -1 ) );

        byte[] joined = ByteUtils.concat( new byte[] { 1 }, new byte[] { 2, 3 } );
        assertArrayEquals( new byte[] { 1, 2, 3 }, joined );
        assertNull( ByteUtils.concat( null, null ) );
        // subArray takes a start and a length. From index 1, two bytes of {1, 2, 3} give {2, 3},
        // while start 2 with length 2 runs past the end.
        assertArrayEquals( new byte[] { 2, 3 }, ByteUtils.subArray( joined, 1, 2 ) );
        try
        {
            ByteUtils.subArray( joined, 2, 2 );
            fail();
        }
        catch ( ArrayIndexOutOfBoundsException expected )
        {
        }
        assertArrayEquals( joined, ByteUtils.gunzip( ByteUtils.gzip( joined ) ) );
    }

    @Test
    public void chainedExceptionPrintsItsCause()
    {
        StringWriter trace = new StringWriter();
        new AppException( new IllegalStateException( "the cause" ) ).printStackTrace( new PrintWriter( trace ) );
        // The cause's class and message must appear in the printed trace, and not at its very
        // start.
        assertTrue( trace.toString().indexOf( "IllegalStateException: the cause" ) > 0 );
    }
}
