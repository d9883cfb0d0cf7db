package app.mlite;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The body of the MQTT packet being read: the bytes left of it (remaining), read through one
 * limited stream that a packet handler opens and must close before the next packet.
 */
public final class PayloadReader extends InputLimit implements StreamInput {
    public final LimitedInputStream mLimitedStream = new LimitedInputStream(this);
    public final DataInputStream mDataInput = new DataInputStream(mLimitedStream);
    /** The body's length, or what was left of it once a PUBLISH's topic and id were read. */
    public int mLength;

    public PayloadReader() {
        super(null, 0);
        open = false;
    }

    public int size() {
        return mLength;
    }

    public DataInputStream openDataInput() {
        markOpen();
        return mDataInput;
    }

    public InputStream openStream() {
        markOpen();
        return mLimitedStream;
    }

    @Override
    public InputStream getInputStream() {
        return openStream();
    }

    /** Fails when the handler of the packet left bytes of it unread. */
    public void verifyConsumed(String packet) throws IOException {
        if (remaining != 0) {
            throw new IOException(remaining + " bytes left unread in " + packet);
        }
    }

    private void markOpen() {
        if (open) {
            throw new IllegalStateException("InputStream already open");
        }
        open = true;
    }
}
