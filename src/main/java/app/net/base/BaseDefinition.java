/*
 * Empty class with no fields or methods of its own.
 */
package app.net.base;

public class BaseDefinition {
}
