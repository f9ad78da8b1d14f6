/*
 * Marker interface with no methods; QueuedItem pairs one with a ResponseTarget.
 */
package app.core.request;

public interface Request {
}
