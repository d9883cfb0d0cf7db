/*
 * Adds a new frame-drop scroll listener to a RecyclerView on API level 16 and above. Older
 * versions get no listener.
 */
package app.mlite;

import android.content.Context;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollJankMonitorAttacher {
    public static void attachFrameDropMonitor(Context context, RecyclerView recyclerView, String tag) {
        if (Build.VERSION.SDK_INT >= 16) {
            recyclerView.addOnScrollListener(new FrameDropScrollListener(context, tag));
        }
    }
}
