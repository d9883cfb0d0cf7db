package app.mlite;

import java.io.FilterOutputStream;

/** Writes into a pooled buffer: what a Thrift struct is serialised into before it is sent. */
public final class BufferOutputStream extends FilterOutputStream {
    public BufferOutputStream(ReusableByteBuffer buffer) {
        super(buffer);
    }
}
