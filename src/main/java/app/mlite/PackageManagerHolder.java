/*
 * Wraps one PackageManager in a final field set by the constructor.
 */
package app.mlite;

import android.content.pm.PackageManager;

public final class PackageManagerHolder {
    public final PackageManager mPackageManager;
    
    public PackageManagerHolder(PackageManager packageManager) {
        this.mPackageManager = packageManager;
    }
}
