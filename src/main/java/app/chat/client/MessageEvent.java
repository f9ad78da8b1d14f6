/*
 * Application event carrying one Notification, built by DataStore to tell its listeners which
 * message changed and how.
 */
package app.chat.client;

import app.common.event.AppEvent;

public class MessageEvent extends AppEvent {
  private Notification notification;

  public MessageEvent(Object source, Notification notification) {
    super(source);
    this.notification = notification;
  }

  public Notification getNotification() {
    return notification;
  }
}
