package app.client.ui.controls;

import java.util.Vector;

/**
 * The components of one layout.
 */
public class ComponentList extends Vector {
}
