package app.mlite;

import android.content.res.AssetFileDescriptor;

/** A descriptor opened by SafeFileOpener.open; the caller closes it. */
public final class ManagedFileDescriptor extends SafeAssetDescriptor {
    public ManagedFileDescriptor(AssetFileDescriptor descriptor) {
        super(descriptor);
    }
}
