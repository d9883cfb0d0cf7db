package app.mlite;

import androidx.fragment.app.Fragment;

public final class FragmentUtil {
    /**
     * A null or destroyed manager only logs and drops the fragment. Otherwise the fragment is
     * added under tag str and committed with the flag true.
     */
    public static void addFragment(AppFragmentManager fragmentManager, Fragment fragment, String str) {
        if (fragmentManager == null) {
            Logger.logFormat("MLite/FragmentUtil", "addFragment/FragmentManager is null, failed to attached %s with tag %s", fragment, str);
        } else if (fragmentManager.destroyed) {
            Logger.log("MLite/FragmentUtil", "addFragment/failed, activity has been destroyed");
        } else {
            FragmentTransactionBuilder fragmentTransactionBuilder = new FragmentTransactionBuilder(fragmentManager);
            // Operation 1 with container id 0 adds the fragment without attaching it to a view
            // container.
            fragmentTransactionBuilder.addOperation(0, fragment, str, 1);
            FragmentTransactionBuilder.commitInternal(fragmentTransactionBuilder, true);
        }
    }

    /**
     * Same guards as addFragment. The tag is used only in the log message.
     */
    public static void removeFragment(AppFragmentManager fragmentManager, Fragment fragment, String str) {
        if (fragmentManager == null) {
            Logger.logFormat("MLite/FragmentUtil", "removeFragment/FragmentManager is null, failed to attached %s with tag %s", fragment, str);
        } else if (fragmentManager.destroyed) {
            Logger.log("MLite/FragmentUtil", "removeFragment/failed, activity has been destroyed");
        } else {
            FragmentTransactionBuilder fragmentTransactionBuilder = new FragmentTransactionBuilder(fragmentManager);
            fragmentTransactionBuilder.remove(fragment);
            FragmentTransactionBuilder.commitInternal(fragmentTransactionBuilder, true);
        }
    }
}
