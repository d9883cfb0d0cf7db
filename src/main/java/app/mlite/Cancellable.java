package app.mlite;

/** Something that can be called off before it finishes. */
public interface Cancellable {
    void cancel();
}
