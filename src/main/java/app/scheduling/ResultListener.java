package app.scheduling;

/**
 * Listens to the results of an element; implemented by the callers.
 */
public interface ResultListener
{
}
