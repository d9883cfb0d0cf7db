package app.mlite;

/**
 * Indents the levels of pretty-printed JSON.
 */
public interface Indenter {
}
