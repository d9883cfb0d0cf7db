package app.mlite;

/**
 * How many more bytes a limited output stream takes.
 */
public final class OutputLimit {
    public int remaining;

    public OutputLimit(int remaining) {
        this.remaining = remaining;
    }
}
