/*
 * Combines a framed, bordered, flaggable element with a changeable label.
 */
package app.view.element;

public interface TextElement extends FrameStyle, Labeled {
}
