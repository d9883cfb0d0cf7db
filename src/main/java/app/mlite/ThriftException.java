package app.mlite;

import java.io.IOException;
import java.io.UncheckedIOException;

/** A Thrift protocol could not write to (or read from) its stream. */
public final class ThriftException extends UncheckedIOException {
    public ThriftException(IOException cause) {
        super(cause);
    }
}
