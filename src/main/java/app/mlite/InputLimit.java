package app.mlite;

import java.io.InputStream;

/**
 * A stream and how many more bytes may be read from it; open until its limited stream closes.
 */
public class InputLimit {
    public InputStream stream;
    public int remaining;
    public boolean open = true;

    public InputLimit(InputStream stream, int remaining) {
        this.stream = stream;
        this.remaining = remaining;
    }
}
