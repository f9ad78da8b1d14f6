package app.scheduling;

/**
 * A job that takes queued requests.
 */
public interface Schedulable
{
}
