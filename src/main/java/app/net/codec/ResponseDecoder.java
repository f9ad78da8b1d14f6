package app.net.codec;

import app.core.data.ConversionException;
import app.core.decoding.DecodingException;
import app.core.decoding.RecordDecoder;
import app.core.decoding.RecordHandler;
import app.core.decoding.SourceRecordHandler;
import app.core.io.DataSource;
import app.core.message.record.Record;
import app.core.message.response.Response;

/**
 *@see app.core.message.response
 *@see Record
 */
public class ResponseDecoder extends RecordDecoder {
	private RecordHandler decoder = null;

  private static String messages = "".intern();

	public ResponseDecoder(DataSource theSource) {
    super();
    setSource(theSource);
  }

  public void setSource(DataSource theSource) {
    decoder = new SourceRecordHandler(theSource);
  }

  /**
   *@see Response
   */
  public Response[] decode(byte[] buffer) throws DecodingException {
		int i;
		Response[] rv;

    Record[] decoded_bytes = super.decodeRecords(buffer);
		
		// each record goes through the handler before it is converted
		if (decoder != null) {
			for (i = 0; i < decoded_bytes.length; i++) {
				decoder.handle(decoded_bytes[i]);
			}
		}
		
		
		rv = new Response[decoded_bytes.length];
		
		try {
			for (i = 0; i < decoded_bytes.length; i++) {
				rv[i] = decoded_bytes[i].toRecord();
			}
		} catch (ConversionException e) {
			throw new DecodingException(messages + e.getMessage(), e);
		}
		
		return rv;
  }
}
