/*
 * Checked exception that either wraps another exception as its cause or carries only a message.
 */
package app.mlite;

public final class WrappedException extends Exception {

    public static final long serialVersionUID = 1L;

    public WrappedException(Exception cause) {
        super(cause);
    }

    public WrappedException(String name) {
        super(name);
    }
}
