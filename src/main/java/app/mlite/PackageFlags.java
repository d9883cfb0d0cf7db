/*
 * Static helpers that read a PackageInfo. One classifies the app as a system or user install from
 * its ApplicationInfo flags. The other collects the requested permissions that are marked as
 * granted.
 */
package app.mlite;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.HashSet;
import java.util.Set;

public final class PackageFlags {
    public static Integer classifyPackage(PackageInfo pi) {
        ApplicationInfo ai = pi.applicationInfo;

        boolean isSystem = false;
        // Bit 1 is FLAG_SYSTEM and bit 128 is FLAG_UPDATED_SYSTEM_APP. Either one makes the
        // package count as system.
        if ((ai.flags & 1) != 0) {
            isSystem = true;
        }
        boolean isUpdatedSystem = false;
        if ((ai.flags & 128) != 0) {
            isUpdatedSystem = true;
        }

        if (isSystem || isUpdatedSystem) {
            return CollectorIds.SYSTEM;
        }
        return CollectorIds.USER;
    }

    public static Set getGrantedPermissions(PackageInfo pi) {
        String[] requestedPermissions = pi.requestedPermissions;
        if (requestedPermissions != null) {
            int[] flags = pi.requestedPermissionsFlags;
            // The names and flags arrays are read in parallel by index, so a null flags array or a
            // length mismatch returns an empty set instead.
            if (flags != null && requestedPermissions.length == flags.length) {
                Set granted = new HashSet();
                for (int i = 0; i < pi.requestedPermissions.length; i++) {
                    String perm = pi.requestedPermissions[i];
                    int f = pi.requestedPermissionsFlags[i];
                    // Bit 2 is REQUESTED_PERMISSION_GRANTED, so requested but ungranted
                    // permissions are skipped.
                    boolean tmp = (f & 2) != 0;
                    if (tmp) {
                        granted.add(perm);
                    }
                }
                return granted;
            }
        }
        return new HashSet();
    }
}
