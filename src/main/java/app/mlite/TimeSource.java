package app.mlite;

/** A clock: now() is the current time in milliseconds since the epoch. */
public interface TimeSource {
    long now();
}
