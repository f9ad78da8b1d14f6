/*
 * Produces Record instances through its single create method.
 */
package app.core.message.record;

public interface RecordFactory {
  public Record create();
}
