/*
 * Checks the test record types: EncodedRecord, which reads payload, header and padding from a
 * buffer and writes them back; the RecordProvider singleton, which copies a template; and
 * KeyedRecord's equality and padding.
 */
package ext.custom.records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.content.payload.Payload;
import app.core.encoding.EncodingException;
import ext.custom.records.encoded.EncodedRecord;
import ext.custom.records.encoded.RecordProvider;
import ext.custom.records.keyed.KeyedRecord;

import java.util.Hashtable;
import org.junit.Test;

public class RecordTest {
  /**
   * Seven bytes, few enough that large padding runs past the end.
   */
  private static final byte[] BYTES = {1, 2, 3, 4, 5, 6, 7};

  @Test
  public void encodedRecordReadsPayloadHeaderAndPaddingAndWritesThemBack() throws Exception {
    EncodedRecord record = new EncodedRecord(new FixedHeader(), new Payload(3), "label");
    record.setPadding(1);
    // From offset 1 the record reads payload {2, 3, 4}, header {5, 6} and one padding byte {7},
    // which makes 3 + 2 + 1 = 6 bytes.
    assertEquals(6, record.encode(BYTES, 1));
    assertArrayEquals(new byte[] {2, 3, 4}, record.getPayload().getValue());
    assertArrayEquals(new byte[] {2, 3, 4, 5, 6, 7}, record.toBytes());

    EncodedRecord copy = (EncodedRecord)record.clone();
    assertNotSame(record.getHeader(), copy.getHeader());
    // Reading zeros into the copy must leave the original's bytes alone, which needs a separate
    // header.
    copy.encode(new byte[6], 0);
    assertArrayEquals(new byte[] {2, 3, 4, 5, 6, 7}, record.toBytes());
    assertArrayEquals(new byte[6], copy.toBytes());

    record.setPadding(5);
    // 3 + 2 + 5 = 10 bytes from offset 0 is more than the seven available.
    try {
      record.encode(BYTES, 0);
      fail();
    } catch (EncodingException expected) {
    }
  }

  @Test
  public void recordProviderCopiesItsTemplate() {
    EncodedRecord template = new EncodedRecord(new FixedHeader(), new Payload(3), "label");
    RecordProvider.getInstance().setTemplate(template);
    try {
      EncodedRecord made = (EncodedRecord)RecordProvider.getInstance().create();
      assertNotSame(template, made);
      // Three payload bytes plus the two-byte header, with no padding set.
      assertEquals(5, made.getSize());
      assertEquals("label", made.getLabel());
    } finally {
      RecordProvider.getInstance().setTemplate(null);
    }
    // Without a template, create still returns an EncodedRecord, of size zero.
    assertEquals(0, ((EncodedRecord)RecordProvider.getInstance().create()).getSize());
  }

  @Test
  public void keyedRecordComparesByKeyNamespaceAndRevisionAndKeepsItsPadding() throws Exception {
    KeyedRecord record = new KeyedRecord("key", "ns", 2);
    assertTrue(record.equals(new KeyedRecord("key", "ns", 2)));
    assertFalse(record.equals(new KeyedRecord("key", "ns", 3)));
    assertFalse(record.equals(new KeyedRecord("key", "other", 2)));
    assertFalse(record.equals(new KeyedRecord("other", "ns", 2)));
    assertFalse(record.equals("key"));
    assertFalse(record.equals(null));
    Hashtable seen = new Hashtable();
    seen.put(record, "seen");
    // Equal records must also hash alike for the Hashtable to find a fresh instance.
    assertTrue(seen.containsKey(new KeyedRecord("key", "ns", 2)));

    record.setPadding(2);
    // From offset 5 the two padding bytes are {6, 7}; from offset 6 only one byte remains.
    assertEquals(2, record.encode(BYTES, 5));
    assertArrayEquals(new byte[] {6, 7}, record.toBytes());
    try {
      record.encode(BYTES, 6);
      fail();
    } catch (EncodingException expected) {
    }
  }
}
