/*
 * Marker interface declaring no methods; implementing it adds only the type.
 */
package app.display;

public interface Displayable {
}
