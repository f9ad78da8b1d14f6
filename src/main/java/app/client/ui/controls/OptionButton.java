package app.client.ui.controls;

/**
 * A component offering an option.
 */
public interface OptionButton {
    public void setSize(int width, int height);
}
