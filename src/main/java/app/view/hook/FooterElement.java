/*
 * Marker subtype of ElementBase that declares no members of its own.
 */
package app.view.hook;

public interface FooterElement extends ElementBase {
}
