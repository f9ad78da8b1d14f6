/*
 * Splits a buffer into consecutive records: each new record's encode call consumes bytes at the
 * current offset and returns how many, advancing the offset; an empty buffer yields an empty
 * array.
 */
package app.core.decoding;

import app.core.encoding.EncodingException;
import app.core.message.record.Record;
import ext.custom.records.encoded.RecordProvider;

import java.util.Vector;

/**
 * Cuts a buffer into the records that the record provider makes.
 */
public class RecordDecoder {
  public Record[] decodeRecords(byte[] buffer) throws DecodingException {
    Vector records = new Vector();
    int offset = 0;

    try {
      while (offset < buffer.length) {
        Record record = RecordProvider.getInstance().create();
        int length = record.encode(buffer, offset);
        // A zero or negative length would leave the offset stuck and loop forever, so it is
        // rejected.
        if (length <= 0)
          throw new EncodingException("empty record at " + offset);

        records.addElement(record);
        offset += length;
      }
    } catch (EncodingException e) {
      throw new DecodingException(e.getMessage(), e);
    }

    Record[] rv = new Record[records.size()];
    records.copyInto(rv);
    return rv;
  }
}
