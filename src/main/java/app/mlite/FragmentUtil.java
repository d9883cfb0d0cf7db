/*
 * Adds or removes a fragment through a FragmentManager, and only logs, changing nothing, when the
 * manager is null or already destroyed.
 */
package app.mlite;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentUtil {
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, String str) {
        if (fragmentManager == null) {
            Logger.logFormat("MLite/FragmentUtil", "addFragment/FragmentManager is null, failed to attached %s with tag %s", fragment, str);
        } else if (fragmentManager.isDestroyed()) {
            // No transaction is started on a destroyed manager; the request is only logged.
            Logger.log("MLite/FragmentUtil", "addFragment/failed, activity has been destroyed");
        } else {
            // Adds the fragment without attaching it to a view container.
            fragmentManager.beginTransaction().add(fragment, str).commitAllowingStateLoss();
        }
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment, String str) {
        if (fragmentManager == null) {
            Logger.logFormat("MLite/FragmentUtil", "removeFragment/FragmentManager is null, failed to attached %s with tag %s", fragment, str);
        } else if (fragmentManager.isDestroyed()) {
            Logger.log("MLite/FragmentUtil", "removeFragment/failed, activity has been destroyed");
        } else {
            // commitAllowingStateLoss lets the removal commit even after the host has saved its
            // state, though the change may be lost on restore; the tag appears only in the
            // null-manager log.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
