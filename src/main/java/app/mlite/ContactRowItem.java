/*
 * Immutable data for one contact row: thread key, name, active and selected flags, and a
 * PictureSize. getLayoutRes returns the same layout id that ContactRowBinder inflates.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ContactRowItem implements ThreadListItem {
    public final boolean isActive;
    public final boolean isSelected;
    public final String name;
    public final PictureSize presence;
    public final ThreadKey threadKey;

    @Override
    public int getLayoutRes() {
        return 2131493195;
    }

    public ContactRowItem(ThreadKey threadKey, String str, boolean z, boolean z2, PictureSize pictureSize) {
        this.threadKey = threadKey;
        this.name = str;
        this.isActive = z;
        this.isSelected = z2;
        this.presence = pictureSize;
    }
}
