package app.mlite;

import android.content.res.AssetFileDescriptor;

import java.io.Closeable;
import java.io.IOException;

/** A file descriptor that passed SafeFileOpener's checks, so its content may be read and sent. */
public class SafeAssetDescriptor implements Closeable {
    public final AssetFileDescriptor descriptor;

    public SafeAssetDescriptor(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public void close() throws IOException {
        descriptor.close();
    }
}
