package app.view.style.model;

/***
 * Defines a stylistic leaf node.
 */
public interface StyleLeaf extends StyleNode {
}
