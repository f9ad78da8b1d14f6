package app.view.element;

import java.io.Serializable;

/**
 * Interface for actions that may have their labels (names) changed.
 */
public interface Labeled extends Serializable {

	/**
	 * Gets the label for the node.
	 * 
	 * @return Label string.
	 */
	public String getLabel();

	/**
	 * Sets the label for the node.
	 * 
	 * @param label Label string.
	 */
	public void setLabel(String label);
}
