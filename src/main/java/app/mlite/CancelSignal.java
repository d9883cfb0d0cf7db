package app.mlite;

/** Asked whether the work it was handed to should give up. */
public interface CancelSignal {
    boolean isCancelled();
}
