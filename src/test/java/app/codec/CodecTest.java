/*
 * Checks each codec on small inputs: hex encoding, line-break stripping, gzip, zip and
 * pass-through round trips, keyed ArchiveCodec encoding, and EntryReader parsing of archives.
 * archive builds the byte layout EntryReader reads, where every string becomes a length from
 * ByteUtils.intToBytes followed by its bytes, with names and data alternating. The last test cuts
 * bytes off such an archive and expects each read to fail.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.codec.hex.HexCodec;
import app.codec.newline.LineBreakStripCodec;
import app.codec.plain.PassThroughCodec;
import app.codec.zip.GzipCodec;
import app.codec.zip.ZipCodec;
import app.store.ArchiveCodec;
import app.store.EntryReader;
import app.store.EntryTable;
import app.util.ByteUtils;
import com.app.codec.Codec;
import com.app.codec.CodecException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class CodecTest {
    private static final byte[] TEXT = "line one\r\nline two, line two, line two\n".getBytes();
    private static final byte[] KEY = "secret".getBytes();

    private static byte[] roundTrip(Codec codec, byte[] bytes) throws CodecException {
        return codec.decode(codec.encode(bytes));
    }

    private static byte[] archive(String[] namesAndData) {
        byte[] out = null;
        for (int i = 0; i < namesAndData.length; i++) {
            byte[] field = namesAndData[i].getBytes();
            // For example, "type" is written as the length 4 and then the four letters.
            out = ByteUtils.concat(out, ByteUtils.concat(ByteUtils.intToBytes(field.length), field));
        }
        return out;
    }

    @Test
    public void hexReadsMixedCaseAndPadsOddLength() throws Exception {
        // Two uppercase hex digits per byte: 10 gives "0A" and -1, byte 0xFF, gives "FF"; decoding
        // accepts either case.
        assertEquals("0AFF", new String(new HexCodec().encode(new byte[] {10, -1})));
        assertArrayEquals(new byte[] {10, -1}, new HexCodec().decode("0aFf".getBytes()));
        // An odd-length string is read as if it had a leading zero, so "abc" becomes 0x0a, 0xbc;
        // non-hex characters raise CodecException.
        assertArrayEquals(new byte[] {0x0a, (byte) 0xbc}, HexCodec.decodeHexString("abc"));
        try {
            HexCodec.decodeHexString("zz");
            fail();
        } catch (CodecException expected) {
        }
    }

    @Test
    public void lineBreakStripDropsOnlyACarriageReturnBeforeALineFeed() throws Exception {
        LineBreakStripCodec codec = new LineBreakStripCodec();
        // Only a carriage return directly before a line feed is dropped; the lone one in "b\rc"
        // stays, and decode returns the input with nothing added back.
        assertEquals("a\nb\rc\n", new String(codec.encode("a\r\nb\rc\n".getBytes())));
        assertEquals("a\r\n", new String(codec.decode("a\r\n".getBytes())));
    }

    @Test
    public void gzipZipAndPassThroughGiveTheirInputBack() throws Exception {
        assertArrayEquals(TEXT, roundTrip(new GzipCodec(), TEXT));
        assertArrayEquals(TEXT, ByteUtils.gunzip(new GzipCodec().encode(TEXT)));
        assertArrayEquals(TEXT, roundTrip(new ZipCodec(), TEXT));
        // assertSame: pass-through returns the very array it was given.
        assertSame(TEXT, roundTrip(new PassThroughCodec(), TEXT));
    }

    @Test
    public void archiveCodecEncryptsUnderItsKeyAndPassesThroughWithout() throws Exception {
        byte[] encoded = new ArchiveCodec(KEY).encode(TEXT);
        // The keyed output is not just the gzip of the text.
        assertFalse(Arrays.equals(ByteUtils.gzip(TEXT), encoded));
        assertArrayEquals(TEXT, new ArchiveCodec(KEY).decode(encoded));
        try {
            // Decoding under a wrong key passes if it either throws CodecException or yields other
            // bytes.
            assertFalse(Arrays.equals(TEXT, new ArchiveCodec("other".getBytes()).decode(encoded)));
        } catch (CodecException expected) {
        }
        // With a null or empty key both directions return the same array unchanged.
        assertSame(TEXT, new ArchiveCodec(null).encode(TEXT));
        assertSame(TEXT, new ArchiveCodec(new byte[0]).decode(TEXT));
    }

    @Test
    public void entryReaderReadsPlainAndKeyedArchives() throws Exception {
        // Three name and data pairs give three entries; "empty" maps to a zero-length array.
        byte[] plain = archive(new String[] {"type", "2", "5", "Name", "empty", ""});
        EntryTable table = new EntryReader().read(new ByteArrayInputStream(plain));
        assertEquals(3, table.size());
        assertEquals("Name", new String(table.get("5")));
        assertEquals(0, table.get("empty").length);

        byte[] keyed = new ArchiveCodec(KEY).encode(plain);
        // The key-encoded archive, read with the same key, yields a table equal to the plain one.
        assertEquals(table, new EntryReader(KEY).read(new ByteArrayInputStream(keyed)));
    }

    @Test
    public void entryReaderRejectsATruncatedArchive() {
        byte[] plain = archive(new String[] {"type", "2"});
        // Cuts 1, 5, 9 and so on bytes off the end while the cut is shorter than the archive; each
        // shortened archive must raise IOException.
        for (int cut = 1; cut < plain.length; cut += 4) {
            try {
                new EntryReader().read(new ByteArrayInputStream(ByteUtils.subArray(plain, 0, plain.length - cut)));
                fail("cut " + cut);
            } catch (IOException expected) {
            }
        }
    }
}
