/*
 * Base event type for the application, holding only its source object.
 */
package app.common.event;

import java.util.EventObject;

public class AppEvent extends EventObject {
  public AppEvent(Object source) {
    super(source);
  }
}
