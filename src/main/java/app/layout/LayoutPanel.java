/*
 * Builds a one-row GridBagLayout panel from the properties of an EntryTable. The constructor calls
 * configure, which reads a numeric layout type and hands off to one of three builders. Each
 * builder creates buttons, places them across row 0, reversing or swapping their columns when
 * mirrored is false, then registers them with the PanelRegistry singleton and refreshes it. Only
 * the image layout also loads image bytes from the table into an ImageView, which showImage and
 * hideImage attach and detach under a counter.
 */
package app.layout;

import app.client.ui.controls.ComponentList;
import app.client.ui.controls.OptionButton;
import app.client.ui.controls.PanelRegistry;
import app.client.ui.widgets.image.ImageView;
import app.store.EntryTable;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Toolkit;
import java.util.Properties;

public class LayoutPanel extends Panel {
    /**
     * Supplies both the properties read by configure and the image bytes looked up in
     * buildImageLayout.
     */
    EntryTable source = null;
    /**
     * True keeps the builders' first column order; false swaps or reverses the controls'
     * positions.
     */
    private boolean mirrored = true;

    /**
     * Counts showImage calls not matched by hideImage; extra hideImage calls push it below zero,
     * so after two hides from zero, two shows are needed before the image is attached again.
     */
    private int visibleCount;
    /**
     * Stays null unless the image layout was built, which makes showImage and hideImage do nothing
     * for layout types 2 and 3.
     */
    private ImageView imagePanel;
    /**
     * Static initialisation has already filled propertyKeys before this instance field is set.
     */
    private final String imageKey = propertyKeys[0];
    private final int spacing = 5;

    public LayoutPanel(EntryTable source, boolean mirrored) {
        super();
        this.source = source;
        this.mirrored = mirrored;
        visibleCount = 0;
        imagePanel = null;

        // Runs last because the builders read source and mirrored.
        configure();
    }

    public void showImage() {
        visibleCount++;

        // the image is only added on the first request
        if(visibleCount == 1 && imagePanel != null) {
            GridBagConstraints c = new GridBagConstraints();
            c.insets = new Insets(spacing, spacing, spacing, spacing);
            // Column 0 is the one the image layout leaves free, so the image sits left of its
            // three buttons.
            c.gridy = 0; c.gridx = 0; c.weightx = 1; c.anchor = GridBagConstraints.CENTER;
            add(imagePanel, c);
            // Revalidation makes the layout account for the newly added child.
            validate();
        }
    }

    public void hideImage() {
        visibleCount--;
        // Removes at zero or below, so unbalanced extra hides still leave the image detached.
        if(visibleCount <= 0 && imagePanel != null) {
            remove(imagePanel);
            validate();
        }
    }

    private void configure() {
        int typeId;
        Properties properties = source.toProperties();

        // the layout type comes from the properties; unreadable values fall back to 0
        try {
            // parseInt throws on a missing (null) or non-numeric value; the catch turns that into
            // type 0.
            typeId = Integer.parseInt(properties.getProperty(propertyKeys[1]));
        } catch(Exception ex) {
            typeId = 0;
        }

        // Type 3 gives two buttons, type 2 four, and 1, 0 or any other number the image layout;
        // for example "2" builds the four-button layout.
        switch(typeId) {
        case 1: buildImageLayout(properties); break;
        case 3: buildTwoLayout(properties); break;
        case 2: buildFourLayout(properties); break;
        default: buildImageLayout(properties); break;
        }
    }

    private void buildImageLayout(Properties properties) {
        // These are declared as OptionButton, so each add below casts them to Component.
        OptionButton nameLabel = new ChoiceButton(0, properties, mirrored),
               membersLabel = new ChoiceButton(2, properties, mirrored),
               captionLabel = new ChoiceButton(3, properties, mirrored);

        nameLabel.setSize(240, 20);
        membersLabel.setSize(240, 20);
        captionLabel.setSize(240, 20);

        setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        String imageName = properties.getProperty(imageKey);
        byte imageBytes[] = source.get(imageName);

        // Create an Image from a source
        Image image = Toolkit.getDefaultToolkit().createImage(imageBytes);
        // The view is created here but not added; showImage attaches it to column 0 on first
        // request.
        imagePanel = new ImageView(image);

        constraints.insets = new Insets(spacing, spacing, spacing, spacing);
        // Buttons start at column 1 to leave column 0 for the image.
        constraints.gridy = 0; constraints.gridx = 1; constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.CENTER;         
        // Mirrored gives name, members, caption in columns 1 to 3; otherwise caption and name
        // trade places while members stays in column 2.
        if (mirrored) add((Component) nameLabel, constraints);
        else add((Component) captionLabel, constraints);

        constraints = new GridBagConstraints();
        constraints.insets = new Insets(spacing, spacing, spacing, spacing);
        constraints.gridy = 0; constraints.gridx = 2; constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.CENTER;

        add((Component) membersLabel, constraints);

        constraints = new GridBagConstraints();
        constraints.insets = new Insets(spacing, spacing, spacing, spacing);
        constraints.gridy = 0; constraints.gridx = 3; constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.CENTER;

        if (mirrored) add((Component) captionLabel, constraints);
        else add((Component) nameLabel, constraints);

        validate();

        // Registration order is fixed and does not follow the mirrored column order.
        ComponentList components = new ComponentList();

        components.add(nameLabel);
        components.add(membersLabel);
        components.add(captionLabel);

        PanelRegistry.getInstance().register(components);
        PanelRegistry.getInstance().refresh();
    }

    private void buildFourLayout(Properties properties) {
        ChoiceButton nameLabel = new ChoiceButton(5, properties, mirrored);
        LabelButton adoptionLabel = new LabelButton(6, properties),
               storyLabel = new LabelButton(9, properties),
               notesLabel = new LabelButton(10, properties);

        nameLabel.setSize(200, 20);
        adoptionLabel.setSize(120, 20);
        storyLabel.setSize(120, 20);
        notesLabel.setSize(120, 20);

        setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        // The three label buttons fill their cells horizontally; the name button at column 3 is
        // given no fill.
        constraints.insets = new Insets(15, 15, 15, 15);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridy = 0; constraints.gridx = 0; constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        // Mirrored gives adoption, story, notes, name in columns 0 to 3; otherwise the order is
        // fully reversed to name, notes, story, adoption.
        if (mirrored) add(adoptionLabel, constraints);
        else add(nameLabel, constraints);

        constraints = new GridBagConstraints();
        constraints.insets = new Insets(15, 15, 15, 15);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridy = 0; constraints.gridx = 1; constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        if (mirrored) add(storyLabel, constraints);
        else add(notesLabel, constraints);

        constraints = new GridBagConstraints();
        constraints.insets = new Insets(15, 15, 15, 15);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridy = 0; constraints.gridx = 2; constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        if (mirrored) add(notesLabel, constraints);
        else add(storyLabel, constraints);

        constraints = new GridBagConstraints();
        constraints.insets = new Insets(15, 15, 15, 15);
        constraints.gridy = 0; constraints.gridx = 3; constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        if (mirrored) add(nameLabel, constraints);
        else add(adoptionLabel, constraints);

        ComponentList components = new ComponentList();

        components.add(nameLabel);
        components.add(adoptionLabel);
        components.add(storyLabel);
        components.add(notesLabel);

        PanelRegistry.getInstance().register(components);
        PanelRegistry.getInstance().refresh();
    }

    private void buildTwoLayout(Properties properties) {
        ChoiceButton leftButton = new ChoiceButton(0, properties, mirrored),
               rightButton = new ChoiceButton(1, properties, mirrored);

        leftButton.setSize(200, 20);
        rightButton.setSize(200, 20);

        setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        constraints.insets = new Insets(15, 15, 15, 15);
        constraints.gridy = 0; constraints.gridx = 0; constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        // Mirrored puts the left button in column 0; otherwise the two buttons swap columns.
        if (mirrored) add(leftButton, constraints);
        else add(rightButton, constraints);

        constraints = new GridBagConstraints();
        constraints.insets = new Insets(15, 15, 15, 15);
        constraints.gridy = 0; constraints.gridx = 1; constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        if (mirrored) add(rightButton, constraints);
        else add(leftButton, constraints);

        ComponentList components = new ComponentList();

        components.add(leftButton);
        components.add(rightButton);

        PanelRegistry.getInstance().register(components);

        PanelRegistry.getInstance().refresh();
    }

    /**
     * Index 0 is the key naming the image entry in the table, index 1 the key for the layout type.
     */
    private static String[] propertyKeys;
    static {
        propertyKeys = new String[] {"image", "type"};
    }
}
