/*
 * Process-wide list of registered ComponentList objects; refresh walks each list in registration
 * order and asks every element to repaint.
 */
package app.client.ui.controls;

import java.awt.Component;
import java.util.Vector;

/**
 * Keeps the registered component lists and repaints them on refresh.
 */
public class PanelRegistry {
    private static PanelRegistry instance = new PanelRegistry();
    private Vector lists = new Vector();

    public static PanelRegistry getInstance() {
        return instance;
    }

    public void register(ComponentList components) {
        lists.addElement(components);
    }

    public void refresh() {
        for (int i = 0; i < lists.size(); i++) {
            ComponentList components = (ComponentList) lists.elementAt(i);
            // Each element is cast to Component, so a list holding anything else makes refresh
            // throw ClassCastException partway through.
            for (int j = 0; j < components.size(); j++) {
                ((Component) components.elementAt(j)).repaint();
            }
        }
    }
}
