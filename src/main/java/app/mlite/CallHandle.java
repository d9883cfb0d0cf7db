package app.mlite;

/** Holds the latest model of a call that is going on. */
public final class CallHandle {
    public volatile CallModel model;
}
