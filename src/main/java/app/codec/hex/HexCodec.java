/*
 * Converts bytes to and from uppercase two-character hex text through two lookup tables built once
 * in the static initializer. byteToHex maps each unsigned byte value to its pair, and hexToByte
 * maps each pair back to a Byte. Encoding indexes byteToHex directly. Decoding first runs
 * normalizeHex to pad and uppercase the input, then looks up each pair in hexToByte. The instance
 * encode and decode delegate to the static methods, so all instances share the same tables.
 */
package app.codec.hex;

import com.app.codec.Codec;
import com.app.codec.CodecException;
import app.util.ByteUtils;

import java.util.Hashtable;

public class HexCodec extends Codec {
    /**
     * Indexed by unsigned byte value 0..255; entry i is the hex pair for i, so index 171 holds
     * "AB".
     */
    static private String[] byteToHex;
    /**
     * Keys are the uppercase pairs from byteToHex and values are the signed Byte for each pair;
     * lowercase pairs are absent, which is why decodeHex normalizes first.
     */
    static private Hashtable hexToByte;
    static private String text = "".intern();

    public HexCodec() {
        super();
    }

    static {
        byteToHex = new String[256];
        hexToByte = new Hashtable();
        // initHexTable must run before initDecodeTable, because initDecodeTable reads every
        // byteToHex entry.
        initHexTable();
        initDecodeTable();
    }

    public byte[] encode(byte[] bytes) throws CodecException {
        return encodeHex(bytes);
    }

    public byte[] decode(byte[] bytes) throws CodecException {
        return decodeHex(bytes);
    }

    static public byte[] encodeHex(byte[] rawBA) {
        StringBuffer returnVal = new StringBuffer(rawBA.length * 2);
        for (int i = 0; i < rawBA.length; i++) {
            int rawVal = rawBA[i];
            // Java bytes are signed, so -1 becomes 255 and selects "FF" rather than a negative
            // index.
            rawVal = rawVal < 0 ? 256 + rawVal : rawVal;
            returnVal.append(byteToHex[rawVal]);
        }
        // The text becomes bytes in the platform default charset.
        return returnVal.toString().getBytes();
    }

    static public byte[] decodeHex(byte[] hexBA) throws CodecException {
        hexBA = normalizeHex(hexBA);
        // normalizeHex guarantees an even length, so hexBA[i + 1] below stays in bounds.
        byte[] returnVal = new byte[hexBA.length / 2];
        for (int i = 0, j = 0; i < hexBA.length; i += 2, j++) {
            StringBuffer sb = new StringBuffer(2);
            sb.append((char) hexBA[i]);
            sb.append((char) hexBA[i + 1]);
            Byte b = (Byte) hexToByte.get(sb.toString());
            // Any pair not in the table, such as "G1", ends decoding with an exception that
            // carries the pair.
            if (b == null) {
                throw new CodecException(text
                        + sb.toString() + "");
            }
            returnVal[j] = b.byteValue();
        }
        return returnVal;
    }

    static public byte[] decodeHexString(String hexString) throws CodecException {
        return decodeHex(hexString.getBytes());
    }

    static protected byte[] normalizeHex(byte[] hexBA) {
        byte[] padded = null;
        // Odd-length input gets a leading '0', so "abc" becomes "0ABC" and decodes to 0x0A, 0xBC.
        if (hexBA.length % 2 != 0) {
            padded = ByteUtils.concat("0".getBytes(),
                    hexBA);
        } else {
            // Copying keeps the uppercasing below from changing the caller's array.
            padded = new byte[hexBA.length];
            System.arraycopy(hexBA, 0, padded, 0, hexBA.length);
        }

        for (int i = 0; i < padded.length; i++) {
            char character = (char) padded[i];
            switch (character) {
                case 'a':
                    padded[i] = 'A';
                    break;
                case 'b':
                    padded[i] = 'B';
                    break;
                case 'c':
                    padded[i] = 'C';
                    break;
                case 'd':
                    padded[i] = 'D';
                    break;
                case 'e':
                    padded[i] = 'E';
                    break;
                case 'f':
                    padded[i] = 'F';
                    break;
            }
        }
        return padded;
    }

    static protected char[] hexDigits() {
        char[] digits = new char[16];

        digits[0] = '0';
        digits[1] = '1';
        digits[2] = '2';
        digits[3] = '3';
        digits[4] = '4';
        digits[5] = '5';
        digits[6] = '6';
        digits[7] = '7';
        digits[8] = '8';
        digits[9] = '9';
        digits[10] = 'A';
        digits[11] = 'B';
        digits[12] = 'C';
        digits[13] = 'D';
        digits[14] = 'E';
        digits[15] = 'F';

        return digits;
    }

    static private void initHexTable() {
        char[] digits = hexDigits();
        int index = 0;
        // The outer digit is the high nibble and the inner digit the low nibble, so index equals
        // 16 * i + j.
        for (int i = 0; i < 16; i++) {
            char c1 = digits[i];
            for (int j = 0; j < 16; j++) {
                char c2 = digits[j];
                StringBuffer sb = new StringBuffer(2);
                sb.append(c1);
                sb.append(c2);
                byteToHex[index] = sb.toString();
                index++;
            }
        }
    }

    static private void initDecodeTable() {
        for (int i = 0; i < byteToHex.length; i++) {
            // Values above 127 are stored in signed form, so 200 becomes -56, which encodeHex maps
            // back to index 200.
            byte eightBit = i > 127 ? (byte) (i - 256) : (byte) i;
            hexToByte.put(byteToHex[i], new Byte(eightBit));
        }
    }
}
