/*
 * Checks that ResponseDecoder splits a byte buffer into fixed-size records built from the
 * RecordProvider template, hands each record to a DataSource, and turns the records into
 * responses. Each test installs a template through template() before decoding. clearTemplate
 * removes it afterwards so the shared provider singleton does not carry state into other tests.
 */
package app.net.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.content.payload.Payload;
import app.core.data.ConversionException;
import app.core.decoding.DecodingException;
import app.core.io.DataSource;
import app.core.message.record.Record;
import app.core.message.response.BasicResponse;
import app.core.message.response.Response;
import ext.custom.records.FixedHeader;
import ext.custom.records.encoded.EncodedRecord;
import ext.custom.records.encoded.RecordProvider;

import java.util.Vector;
import org.junit.After;
import org.junit.Test;

public class ResponseDecoderTest {
  /**
   * The template has a two-byte payload and a two-byte header, so each record takes four bytes and
   * these eight bytes hold two records.
   */
  private static final byte[] TWO_RECORDS = {1, 2, 3, 4, 5, 6, 7, 8};

  /**
   * Holds every record the decoder passes to source, in the order they arrive.
   */
  private Vector received = new Vector();
  private DataSource source = new DataSource() {
    public void receive(Record record) {
      received.addElement(record);
    }
  };

  private static FixedHeader template(boolean failing) {
    FixedHeader header = new FixedHeader();
    header.failing = failing;
    RecordProvider.getInstance().setTemplate(new EncodedRecord(header, new Payload(2), "reply"));
    return header;
  }

  @After
  public void clearTemplate() {
    RecordProvider.getInstance().setTemplate(null);
  }

  @Test
  public void decodesABufferIntoResponsesAfterHandingEachRecordToTheSource() throws Exception {
    template(false);
    Response[] responses = new ResponseDecoder(source).decode(TWO_RECORDS);
    assertEquals(2, responses.length);
    assertEquals(2, received.size());
    BasicResponse second = (BasicResponse)responses[1];
    // A record reads its payload first and its header second, so the second record, at offset 4,
    // gets payload {5, 6} and header {7, 8}.
    assertArrayEquals(new byte[] {5, 6}, second.getValue());
    assertArrayEquals(new byte[] {7, 8}, ((FixedHeader)second.getElement()).value);
    assertEquals("reply", second.getLabel());
  }

  @Test
  public void aHeaderThatCannotResolveOrAShortBufferGivesADecodingException() {
    template(true);
    try {
      new ResponseDecoder(source).decode(TWO_RECORDS);
      fail();
    } catch (DecodingException expected) {
      assertTrue(expected.getCause() instanceof ConversionException);
      // Both records reached the source before the failing header stopped decoding.
      assertEquals(2, received.size());
    }
    template(false);
    try {
      // Five bytes leave only one byte for a second four-byte record.
      new ResponseDecoder(source).decode(new byte[] {1, 2, 3, 4, 5});
      fail();
    } catch (DecodingException expected) {
    }
  }
}
