package app.layout;

import app.client.ui.controls.OptionButton;

import java.awt.Checkbox;
import java.awt.ComponentOrientation;
import java.util.Properties;

/**
 * A choice labelled with the property named by its index.
 */
public class ChoiceButton extends Checkbox implements OptionButton {
    public ChoiceButton(int index, Properties properties, boolean mirrored) {
        super(properties.getProperty(String.valueOf(index)));
        if (mirrored) {
            setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }
    }
}
