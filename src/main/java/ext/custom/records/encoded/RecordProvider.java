/*
 * Singleton record factory: create returns a clone of the template when one is set and otherwise a
 * fresh empty EncodedRecord, so setTemplate affects later create calls.
 */
package ext.custom.records.encoded;

import app.core.message.record.Record;
import app.core.message.record.RecordFactory;

public class RecordProvider implements RecordFactory {
  private EncodedRecord template;

  private static RecordProvider INSTANCE = new RecordProvider();

  public static RecordProvider getInstance() {
    return INSTANCE;
  }

  public Record create() {
    if (template != null)
      return (EncodedRecord)template.clone();

    return new EncodedRecord();
  }

  public void setTemplate(EncodedRecord theValue) {
    template = theValue;
  }
}
