package app.core.io;

import app.core.message.record.Record;

/**
 * Receives each decoded record; implemented by the callers.
 */
public interface DataSource {
  public void receive(Record record);
}
