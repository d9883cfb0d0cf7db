/*
 * Holds a single PackageManager in a final field set by the constructor.
 */
package app.mlite;

import android.content.pm.PackageManager;

public final class PackageManagerRef {
    public final PackageManager packageManager;

    public PackageManagerRef(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
