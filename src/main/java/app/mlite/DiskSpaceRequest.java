package app.mlite;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * A request to check free space and warn when it is low: the context, the fragment manager that
 * shows the warning dialog, and what to run once the check (or the dialog) is done.
 */
public final class DiskSpaceRequest {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final Runnable onComplete;

    public DiskSpaceRequest(Context context, FragmentManager fragmentManager, Runnable onComplete) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.onComplete = onComplete;
    }
}
