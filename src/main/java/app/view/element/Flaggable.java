package app.view.element;

import java.io.Serializable;

/**
 * Interface for commands having 'visible' and 'enabled' flags.
 */
public interface Flaggable extends Serializable {

	/**
	 * Sets the enabled state for the action.
	 * 
	 * @param enabled Enabled state.
	 */
	public void setEnabled(boolean enabled);

	/**
	 * Determines whether the action is enabled.
	 * 
	 * @return <code>true</code> if the action is enabled, otherwise <code>false</code>.
	 */
	public boolean isEnabled();

	/**
	 * Sets the visible flag for the action.
	 * 
	 * @param visible <code>true</code> to show the action, otherwise <code>false</code>.
	 */
	public void setVisible(boolean visible);

	/**
	 * Determines whether the action is visible.
	 * 
	 * @return <code>true</code> if the action is visible, otherwise <code>false</code>.
	 */
	public boolean isVisible();
}
