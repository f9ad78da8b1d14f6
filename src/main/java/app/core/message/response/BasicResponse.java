/*
 * Holder of an element, a byte value and a label, each set once at construction; the value array
 * is stored as given, so later changes to it show through getValue.
 */
package app.core.message.response;

import app.view.hook.ElementBase;

public class BasicResponse implements Response {
  private ElementBase element;
  private byte[] value;
  private String label;

  public BasicResponse(ElementBase theElement, byte[] theValue, String theLabel) {
    element = theElement;
    value = theValue;
    label = theLabel;
  }

  public ElementBase getElement() {
    return element;
  }

  public byte[] getValue() {
    return value;
  }

  public String getLabel() {
    return label;
  }
}
