/*
 * Combines shape styling, enabled and visible flags and a changeable label into one element type.
 */
package app.view.element;

public interface ImageElement extends ShapeStyle, Labeled {
}
