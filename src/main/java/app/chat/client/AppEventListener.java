/*
 * Callback that DataStore invokes with a MessageEvent after each message change.
 */
package app.chat.client;

import app.common.event.AppEvent;

public interface AppEventListener {
  public void onEvent(AppEvent event);
}
