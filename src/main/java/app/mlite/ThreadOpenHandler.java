package app.mlite;

import android.content.Context;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Opens a group thread that the group warning applies to, once the warning is past. The warning
 * dialog shows the group's warning rows; no table holds them, so the thread opens at once, as
 * after a dismissed warning.
 */
public final class ThreadOpenHandler implements GroupWarningDismisser {
    public final Context context;
    public final FragmentHost viewer;
    public final ThreadKey threadKey;
    public final ThreadClickHandlerData handlerData;
    public final FragmentController fragmentManager;

    public ThreadOpenHandler(Context context, FragmentHost viewer, ThreadKey threadKey, ThreadClickHandlerData handlerData,
            FragmentController fragmentManager) {
        this.context = context;
        this.viewer = viewer;
        this.threadKey = threadKey;
        this.handlerData = handlerData;
        this.fragmentManager = fragmentManager;
    }

    public void open(SettingsStore loader) {
        dismiss();
    }

    @Override
    public void dismiss() {
        handlerData.data.router.route(handlerData.params);
    }
}
