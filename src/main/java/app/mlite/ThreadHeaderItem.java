/*
 * Data for the thread header: key, title, subtitle and muted flag. The constructor takes muted
 * before subtitle. It uses ThreadHeaderBinder's layout id.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadHeaderItem implements ThreadListItem {
    public final ThreadKey threadKey;
    public final String title;
    public final String subtitle;
    public final boolean muted;

    @Override
    public int getLayoutRes() {
        return 2131493197;
    }

    public ThreadHeaderItem(ThreadKey threadKey, String str, boolean z, String str2) {
        this.threadKey = threadKey;
        this.title = str;
        this.subtitle = str2;
        this.muted = z;
    }
}
