package app.layout;

import java.awt.Button;
import java.util.Properties;

/**
 * A button labelled with the property named by its index.
 */
public class LabelButton extends Button {
    public LabelButton(int index, Properties properties) {
        super(properties.getProperty(String.valueOf(index)));
    }
}
