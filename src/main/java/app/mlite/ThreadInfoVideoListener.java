/*
 * Click handler for the thread-info video button. It logs the click, then starts a call for the
 * thread's id through ThreadCallLauncher with the "thread_view_info_video_button" source tag.
 */
package app.mlite;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadInfoVideoListener implements View.OnClickListener {
    public final Context context;
    public final FragmentManager viewer;
    public final ActionDispatcher navigator;
    public final ThreadKey threadKey;

    public ThreadInfoVideoListener(Context context, FragmentManager viewer,
                                   ActionDispatcher navigator, ThreadKey threadKey) {
        this.context = context;
        this.viewer = viewer;
        this.navigator = navigator;
        this.threadKey = threadKey;
    }

    @Override
    public final void onClick(View v) {
        ClickLogger.log(v);
        // Passes 2 where ThreadInfoCallListener passes 1, which together with the tag is the only
        // difference between the two listeners.
        ThreadCallLauncher.launch(context,
                viewer,
                navigator,
                threadKey.getId(),
                2,
                "thread_view_info_video_button");
    }
}
