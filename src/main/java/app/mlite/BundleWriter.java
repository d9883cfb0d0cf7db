/*
 * Thin writer over a caller's Bundle: putString and putInt store straight into it, so whoever
 * holds that bundle sees the changes.
 */
package app.mlite;

import android.os.Bundle;

/** Writes values into a Bundle. */
public final class BundleWriter {
    public final Bundle bundle;

    public BundleWriter(Bundle bundle) {
        this.bundle = bundle;
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }
}
