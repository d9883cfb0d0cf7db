package app.mlite;

/**
 * A state object that SingleRefHolder keeps a reference to.
 */
public interface ValueSource {
}
