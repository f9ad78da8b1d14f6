/*
 * A record made of a header element, a payload, a label and a padding region that follows them
 * when encoded. encode reads the payload, the header and then the padding bytes from a buffer, and
 * stores the padding bytes. writeEncoded writes the payload, the header and those stored bytes
 * back in the same order, so encode must run first for the padding to be written.
 */
package ext.custom.records.encoded;

import app.util.ByteUtils;
import app.core.content.payload.Payload;
import app.core.data.ConversionException;
import app.view.element.Element;
import app.core.encoding.EncodingException;
import app.core.logging.LogManager;
import app.core.message.record.Record;
import app.core.message.response.BasicResponse;
import app.core.message.response.Response;

import java.io.Serializable;

public class EncodedRecord implements Record, Serializable {
  private Element header;
  private Payload payload;
  private String label;
  private int padding = 0;
  /**
   * Padding bytes captured by the last encode call; this is empty until then, so writeEncoded adds
   * nothing for padding before encode has run.
   */
  private byte[] encoded = new byte[0];

  private static String[] messages = new String[] { 
    "".intern(),
    "".intern(),
    "".intern()
  };
  
  public EncodedRecord() {
    super();

    setHeader(null);
    setPayload(null);
    setLabel(null);
  }

  public EncodedRecord(Element theHeader, Payload thePayload, String theLabel) {
    super();

    setHeader(theHeader);
    setPayload(thePayload);
    setLabel(theLabel);
  }

  public Element getHeader() {
    return header;
  }

  public void setHeader(Element theValue) {
    header = theValue;
  }

  public Payload getPayload() {
    return payload;
  }

  public void setPayload(Payload theValue) {
    payload = theValue;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String theValue) {
    label = theValue;
  }

  public void setPadding(int theValue) {
    padding = theValue;
  }

  /**
   * Adds payload size, header size and padding, e.g. payload 10, header 4 and padding 2 give 16; a
   * ClassCastException from the header leaves the header's size out.
   */
  public int getSize() {
    int rv = 0;

    if (getPayload() != null)
      rv += getPayload().getSize();

    if (getHeader() != null) {
      try { rv += getHeader().getSize(); } 
      // ignored; the header's size is then left out
      catch (ClassCastException cce) { }
    }

    return rv + padding;
  }

  public Response toResponse() throws ConversionException {
    return new BasicResponse(getHeader().resolve(), getPayload().getValue(), getLabel());
  }

  /**
   * Consumes the payload at start and the header right after it, then copies padding bytes from
   * the next position; e.g. start 5, payload 10, header 4 and padding 2 read bytes 19 and 20 and
   * return 16.
   */
  public int encode(byte[] buffer, int start) throws EncodingException {
    int rv = 0;
    
    if (getPayload() != null) 
      rv += getPayload().encode(buffer, start + rv);
      
    if (getHeader() != null) {
			try { rv += getHeader().encode(buffer, start + rv); } 
			catch (ClassCastException cce) { }
    }

    // A padding read past the buffer end is reported as an EncodingException.
    try { 
      encoded = ByteUtils.subArray(buffer, start + rv, padding); 
      return rv + padding;
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new EncodingException(messages[0] + e.toString());
    }
  }

  public int encode(byte[] buffer) throws EncodingException {
    return encode(buffer, 0);
  }

  public int writeEncoded(byte[] buffer, int start) throws EncodingException {
    int rv = 0;
    
    if (getPayload() != null) 
      rv += getPayload().writeEncoded(buffer, start + rv);
      
    if (getHeader() != null) {
      try { rv += getHeader().writeEncoded(buffer, start + rv); } 
      catch (ClassCastException cce) { }
    }
    
    try { 
      // The count added comes from the stored bytes, not the current padding value, so a padding
      // change after encode is not reflected here.
      System.arraycopy(encoded, 0, buffer, start + rv, encoded.length); 
      return rv + encoded.length;
    } catch (Exception e) {
      throw new EncodingException(messages[2] + e.toString());
    }
  }

  public int writeEncoded(byte[] buffer) throws EncodingException {
    return writeEncoded(buffer, 0);
  }

  public byte[] toBytes() throws EncodingException {
    int length = getSize();

    if (length == 0)
      return new byte[0];
    
    byte[] rv = new byte[length];
    // If fewer bytes were written than getSize() predicted, for instance before any encode call,
    // the result is trimmed: a size of 16 with no stored padding yields 14 bytes.
    length = writeEncoded(rv, 0);

    if (length < rv.length) {
      byte[] hold = new byte[length];
      System.arraycopy(rv, 0, hold, 0, length);

      rv = hold;
    }

    return rv;
	}

  public Object clone() {
    try {
      // super.clone copies fields shallowly; label, header and payload are then replaced with
      // copies, while the stored padding array stays shared with the original.
      EncodedRecord rv = (EncodedRecord)super.clone();

      if (getLabel() != null)
        rv.setLabel(new String(getLabel()));
      if (getHeader() != null)
        rv.setHeader((Element)header.clone());
      if (getPayload() != null)
        rv.setPayload((Payload)payload.clone());

      return rv;
    } catch (CloneNotSupportedException e) {
      LogManager.getInstance().getLogFactory().getLogger(getClass().getName()).error(messages[1]);
    }

    return null;
  }
}
