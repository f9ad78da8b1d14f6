/*
 * Adapts a DataSource to RecordHandler by passing each handled record straight to its receive
 * method, unchanged.
 */
package app.core.decoding;

import app.core.io.DataSource;
import app.core.message.record.Record;

/**
 * Hands each record to its data source.
 */
public class SourceRecordHandler implements RecordHandler {
  private DataSource source;

  public SourceRecordHandler(DataSource theSource) {
    source = theSource;
  }

  public void handle(Record record) {
    source.receive(record);
  }
}
