package app.scheduling;

/**
 * What a job's queue takes.
 */
public interface QueueEnvelope
{
}
