package app.mlite;

/** A started image load; cancelling it keeps its result from reaching the target. */
public interface ImageRequestHandle {
    void cancel();
}
