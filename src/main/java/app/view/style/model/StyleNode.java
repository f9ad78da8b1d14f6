package app.view.style.model;

/***
 * Defines a stylistic node (either a container for child nodes or a leaf).
 */
public interface StyleNode extends StyleBase {
}
