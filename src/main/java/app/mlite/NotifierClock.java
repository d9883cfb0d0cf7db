package app.mlite;

/** The time source of a notifier. */
public interface NotifierClock {
    long now();
}
