package app.mlite;

/**
 * An object that a holder passes work on to.
 */
public interface Delegate {
}
