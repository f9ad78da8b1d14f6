/*
 * Marker subtype of ElementBase that declares no members of its own.
 */
package app.view.hook;

public interface HeaderElement extends ElementBase {
}
