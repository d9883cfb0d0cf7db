package app.mlite;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * The plugin of mlite.zero.api.ZeroRatingDialogInterfaceSpec as ExperienceRegistry builds it: the
 * implementation id and the arguments that the registry passes.
 */
public final class ZeroRatingDialogPlugin {
    public final String id;
    public final Context context;
    public final FragmentManager fragmentManager;

    public ZeroRatingDialogPlugin(String id, Context context, FragmentManager fragmentManager) {
        this.id = id;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }
}
