package app.mlite;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The plugin of mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ThreadSettingsModel {
    public final String id;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ThreadKey threadKey;
    public final MessageRow messageRow;

    public ThreadSettingsModel(String id, Context context, FragmentManager fragmentManager, ThreadKey threadKey, MessageRow messageRow) {
        this.id = id;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.threadKey = threadKey;
        this.messageRow = messageRow;
    }
}
