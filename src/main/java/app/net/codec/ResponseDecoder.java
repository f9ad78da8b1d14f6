/*
 * Turns a byte buffer into responses. The parent decoder splits the buffer into records, each
 * record goes to a handler built from the data source, and then each record is converted to a
 * response in order.
 */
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
	private RecordHandler handler = null;

  private static String message = "".intern();

	public ResponseDecoder(DataSource theSource) {
    super();
    setSource(theSource);
  }

  public void setSource(DataSource theSource) {
    handler = new SourceRecordHandler(theSource);
  }

  /**
   *@see Response
   */
  public Response[] decode(byte[] buffer) throws DecodingException {
		int i;
		Response[] rv;

    Record[] records = super.decodeRecords(buffer);
		
		// each record goes through the handler before it is converted
		if (handler != null) {
			for (i = 0; i < records.length; i++) {
				handler.handle(records[i]);
			}
		}
		
		
		// Sized to the record count so that each response sits at its record's index.
		rv = new Response[records.length];
		
		try {
			for (i = 0; i < records.length; i++) {
				rv[i] = records[i].toResponse();
			}
		} catch (ConversionException e) {
			// The first record that fails to convert stops the loop, and the original exception is
			// kept as the cause.
			throw new DecodingException(message + e.getMessage(), e);
		}
		
		return rv;
  }
}
