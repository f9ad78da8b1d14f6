/*
 * Callback taking one record at a time; SourceRecordHandler forwards each to a DataSource.
 */
package app.core.decoding;

import app.core.message.record.Record;

public interface RecordHandler {
  public void handle(Record record);
}
