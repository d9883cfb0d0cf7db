package app.mlite;

/** Draws the parts of a message item around its content. */
public interface MessageRenderer {
}
