/*
 * Declares a factory handing out six page parts, each typed by a different element interface.
 */
package app.view.element;

public interface ComponentFactory {
	public BorderStyle getHeader();
	public FrameStyle getFooter();
	public TextElement getBody();
	public ShapedElement getSidebar();
	public ShapeStyle getMenu();
	public ImageElement getToolbar();
}
