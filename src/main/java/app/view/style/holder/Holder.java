package app.view.style.holder;

import app.view.style.Styled;

/**
 * All classes representing value holders should implement this.
 */
public interface Holder extends Styled {
}
