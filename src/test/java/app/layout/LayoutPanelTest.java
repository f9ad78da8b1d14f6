/*
 * Checks how LayoutPanel turns an EntryTable into components. table sets "type" to the given
 * value, keys "0" to "10" to the labels "zero" to "ten", and an "image" entry naming a "picture"
 * entry that holds a 12x7 PNG. Each test builds panels for one type with the boolean flag false
 * and true and checks component count, kind, order and labels, plus the size of the last list in
 * PanelRegistry's private "lists" field, which lastRegistered reads by reflection.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client.ui.controls.ComponentList;
import app.client.ui.controls.PanelRegistry;
import app.client.ui.widgets.image.ImageView;
import app.store.EntryTable;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;
import javax.imageio.ImageIO;
import org.junit.Test;

public class LayoutPanelTest {

    private static EntryTable table(String type) throws Exception {
        EntryTable table = new EntryTable();
        table.put("type", type.getBytes());
        String[] labels = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten"};
        for (int i = 0; i < labels.length; i++) {
            table.put(String.valueOf(i), labels[i].getBytes());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(12, 7, BufferedImage.TYPE_INT_RGB), "png", png);
        table.put("image", "picture".getBytes());
        // The image is reached in two steps: "image" holds the name of the entry whose bytes are
        // the PNG.
        table.put("picture", png.toByteArray());
        return table;
    }

    private static String label(Component component) {
        // Both kinds have getLabel but share no type that declares it, hence the cast by kind.
        return component instanceof Checkbox ? ((Checkbox) component).getLabel() : ((Button) component).getLabel();
    }

    private static ComponentList lastRegistered() throws Exception {
        Field lists = PanelRegistry.class.getDeclaredField("lists");
        lists.setAccessible(true);
        Vector registered = (Vector) lists.get(PanelRegistry.getInstance());
        return (ComponentList) registered.lastElement();
    }

    @Test
    public void imageLayoutShowsThreeChoicesAndTheImageOnRequest() throws Exception {
        // Type "1" gives three choices labelled three, two and zero, and registers a list of
        // three.
        LayoutPanel panel = new LayoutPanel(table("1"), false);
        assertEquals(3, panel.getComponentCount());
        assertEquals("three", label(panel.getComponent(0)));
        assertEquals("two", label(panel.getComponent(1)));
        assertEquals("zero", label(panel.getComponent(2)));
        assertEquals(3, lastRegistered().size());

        panel.showImage();
        // showImage adds the image as a fourth component, whose preferred width is the PNG's 12
        // pixels; hideImage removes it again.
        assertEquals(4, panel.getComponentCount());
        ImageView image = (ImageView) panel.getComponent(3);
        assertEquals(12, image.getPreferredSize().width);
        panel.hideImage();
        assertEquals(3, panel.getComponentCount());

        // Type "7" with the flag true starts with "zero", laid out right to left.
        panel = new LayoutPanel(table("7"), true);
        assertEquals("zero", label(panel.getComponent(0)));
        assertEquals(ComponentOrientation.RIGHT_TO_LEFT, panel.getComponent(0).getComponentOrientation());
    }

    @Test
    public void fourLayoutHasOneChoiceAndThreeLabelButtons() throws Exception {
        // Type "2" gives a ChoiceButton "five" and then ten, nine and six; showImage and hideImage
        // leave its four components unchanged.
        LayoutPanel panel = new LayoutPanel(table("2"), false);
        assertEquals(4, panel.getComponentCount());
        assertTrue(panel.getComponent(0) instanceof ChoiceButton);
        assertEquals("five", label(panel.getComponent(0)));
        assertEquals("ten", label(panel.getComponent(1)));
        assertEquals("nine", label(panel.getComponent(2)));
        assertEquals("six", label(panel.getComponent(3)));
        assertEquals(4, lastRegistered().size());
        panel.showImage();
        panel.hideImage();
        assertEquals(4, panel.getComponentCount());

        panel = new LayoutPanel(table("2"), true);
        // With the flag true a LabelButton "six" comes first instead.
        assertTrue(panel.getComponent(0) instanceof LabelButton);
        assertEquals("six", label(panel.getComponent(0)));
    }

    @Test
    public void twoLayoutHasTwoChoices() throws Exception {
        // Type "3" gives two choices, zero then one with the flag true; with it false, one comes
        // first.
        LayoutPanel panel = new LayoutPanel(table("3"), true);
        assertEquals(2, panel.getComponentCount());
        assertEquals("zero", label(panel.getComponent(0)));
        assertEquals("one", label(panel.getComponent(1)));
        assertEquals(2, lastRegistered().size());
        panel = new LayoutPanel(table("3"), false);
        assertEquals("one", label(panel.getComponent(0)));
    }
}
