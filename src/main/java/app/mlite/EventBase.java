package app.mlite;

/**
 * Base of timed log events.
 */
public abstract class EventBase {
}
