package app.mlite;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/** Where a group's warning is shown, and what goes on once the user is past it. */
public final class GroupWarningHost {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final GroupWarningDismisser dismisser;

    public GroupWarningHost(Context context, FragmentManager fragmentManager, GroupWarningDismisser dismisser) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.dismisser = dismisser;
    }
}
