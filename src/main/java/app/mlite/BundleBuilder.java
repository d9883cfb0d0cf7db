/*
 * Wraps a Bundle, either a new empty one or one the caller supplies, which is kept as given.
 */
package app.mlite;

import android.os.Bundle;

/** Holds a fragment's arguments bundle. */
public final class BundleBuilder {
    public final Bundle bundle;

    public BundleBuilder() {
        this(new Bundle());
    }

    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }
}
