package app.view.style.model;

/***
 * Defines a stylesheet.
 */
public interface StyleSheet extends StyleNode {
}
