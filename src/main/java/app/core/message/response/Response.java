/*
 * Minimal response contract exposing only an ElementBase through getElement.
 */
package app.core.message.response;

import app.view.hook.ElementBase;

public interface Response {
  public ElementBase getElement();
}
