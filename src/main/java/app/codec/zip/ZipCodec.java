/*
 * Packs the input into a zip archive holding a single entry named by entryName, and on decode
 * reads back the data of the first entry only. Both directions work fully in memory on byte arrays
 * and turn any IOException into a CodecException.
 */
package app.codec.zip;

import com.app.codec.Codec;
import com.app.codec.CodecException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipCodec extends Codec {
    static private String entryName = "".intern();

    public ZipCodec() {
        super();
    }

    public byte[] encode(byte[] bytes) throws CodecException {
        ZipOutputStream zos = null;
        ByteArrayOutputStream baos = null;
        byte[] returnVal = null;
        try {
            baos = new ByteArrayOutputStream();
            zos = new ZipOutputStream(baos);
            zos.putNextEntry(new ZipEntry(entryName));
            zos.write(bytes, 0, bytes.length);
            zos.flush();
            // Closing the zip stream writes the entry and the archive's central directory, so the
            // bytes must be taken from baos only after this call.
            zos.close();
            returnVal = baos.toByteArray();
        } catch (IOException e) {
            throw new CodecException(e);
        }
        return returnVal;
    }

    public byte[] decode(byte[] bytes) throws CodecException {
        ZipInputStream zis = null;
        ByteArrayInputStream bais = null;
        byte[] returnVal = null;
        try {
            bais = new ByteArrayInputStream(bytes);
            zis = new ZipInputStream(bais);
            // Positions the stream at the first entry; its returned metadata is not used, and any
            // further entries are ignored.
            zis.getNextEntry();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[128];
            int read = 0;
            while (read >= 0) {
                read = zis.read(buffer, 0, buffer.length);
                // A return of -1 ends the loop at the next check, while a zero-length read just
                // tries again without writing.
                if (read < 1) {
                    continue;
                }
                baos.write(buffer, 0, read);
            }
            returnVal = baos.toByteArray();
            zis.close();
        } catch (IOException e) {
            throw new CodecException(e);
        }
        return returnVal;
    }
}
