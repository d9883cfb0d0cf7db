/*
 * Click handler for the thread-info call button. It logs the click, then starts a call for the
 * thread's id through ThreadCallLauncher with the "thread_view_info_button" source tag.
 */
package app.mlite;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadInfoCallListener implements View.OnClickListener {
    public final Context context;
    public final FragmentManager viewer;
    public final ActionDispatcher navigator;
    public final ThreadKey threadKey;

    public ThreadInfoCallListener(Context context, FragmentManager viewer,
                                  ActionDispatcher navigator, ThreadKey threadKey) {
        this.context = context;
        this.viewer = viewer;
        this.navigator = navigator;
        this.threadKey = threadKey;
    }

    @Override
    public final void onClick(View v) {
        ClickLogger.log(v);
        // Passes 1 where ThreadInfoVideoListener passes 2, which together with the tag is the only
        // difference between the two listeners.
        ThreadCallLauncher.launch(context,
                viewer,
                navigator,
                threadKey.getId(),
                1,
                "thread_view_info_button");
    }
}
