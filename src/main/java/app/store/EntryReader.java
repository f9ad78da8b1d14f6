/*
 * Parses length-prefixed name/value records into an EntryTable. read and readInto collect the
 * whole stream, then parseEntries decodes it with the configured codec. It loops over records made
 * of a 4-byte name length, the name, a 4-byte data length and the data. Any codec failure, short
 * record or out-of-range length is raised as an IOException whose text starts with an element of
 * messages.
 */
package app.store;

import com.app.codec.Codec;
import com.app.codec.CodecException;
import app.util.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 * Reads an EntryTable from an input stream in the entry archive format.
 * By default no decoding is done; a codec or a key may be passed to the
 * constructor.
 */
public class EntryReader {
    private Codec codec;
    /**
     * Holds the message prefixes for the failures in parseEntries, each chosen by index.
     */
    static private String[] messages;


    public EntryReader() {
        this((Codec) null);
    }

    public EntryReader(Codec codec) {
        super();
        setCodec(codec);
    }


    public EntryReader(byte[] key) {
        super();
        // A null or empty key here gives pass-through decoding, the same as the no-argument
        // constructor.
        setCodec(new ArchiveCodec(key));
    }

    protected void setCodec(Codec codec) {
        if (codec != null) {
            this.codec = codec;
        } else {
            // This fallback means getCodec never returns null.
            this.codec = new ArchiveCodec(null); // default; no encoding/decoding
        }
    }


    protected Codec getCodec() {
        return codec;
    }


    public EntryTable read(InputStream is) throws IOException {
        EntryTable et = new EntryTable();
        readInto(et, is);
        return et;
    }


    public void readInto(EntryTable et, InputStream is) throws IOException {
        parseEntries(et, ByteUtils.readAll(is));
    }


    public void parseEntries(EntryTable et, byte[] data) throws IOException {
        ByteArrayInputStream bais = null;
        try {
            // The whole input is decoded before parsing, so the lengths below refer to decoded
            // bytes.
            bais = new ByteArrayInputStream(getCodec().decode(data));
        } catch (CodecException ce) {
            throw new IOException(messages[3] + ce.toString());
        }
        while (bais.available() > 0) {
            // name length
            byte[] intBuffer = null;
            // Each read comes after an available() check, so a truncated record raises an
            // IOException instead of yielding a short array.
            if (bais.available() < 4) {
                throw new IOException(messages[2]);
            }
            intBuffer = new byte[4];
            bais.read(intBuffer, 0, 4);
            int nameLength = ByteUtils.bytesToInt(intBuffer);
            // The name is capped at 1000 bytes and the data at 500000 bytes before allocation, so
            // a bad length cannot force a huge array.
            if (nameLength < 0 || nameLength > 1000) {
                throw new IOException(messages[1] + nameLength);
            }

            // name
            if (bais.available() < nameLength) {
                throw new IOException(messages[6]);
            }
            byte[] name = new byte[nameLength];
            bais.read(name, 0, nameLength);

            // data length
            if (bais.available() < 4) {
                throw new IOException(messages[0]);
            }
            intBuffer = new byte[4];
            bais.read(intBuffer, 0, 4);
            int dataLength = ByteUtils.bytesToInt(intBuffer);
            if (dataLength < 0 || dataLength > 500000) {
                throw new IOException(messages[5] + dataLength);
            }

            // data
            if (bais.available() < dataLength) {
                throw new IOException(messages[4]);
            }
            byte[] value = new byte[dataLength];
            bais.read(value, 0, dataLength);
            // The name becomes a String in the platform default charset; if a name appears twice,
            // the later value replaces the earlier one in the table.
            String key = new String(name);
            et.put(key, value);
        }
    }

    static {
        messages = new String[]{
          "".intern(),
          "".intern(),
          "".intern(),
          "".intern(),
          "".intern(),
          "".intern(),
          "".intern()
        };
    }
}
