/*
 * Data for one settings row: title, subtitle, an icon or an image url, a click listener, whether
 * to tint the icon, and a stored layout id. SettingsRowBinder uses imageUrl instead of the icon
 * whenever imageUrl is non-null.
 */
package app.mlite;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class SettingsRowItem implements ThreadListItem {
    public final View.OnClickListener clickListener;
    public final Drawable icon;
    public final String imageUrl;
    public final String subtitle;
    public final boolean tintIcon;
    public final String title;
    public final int layoutRes;

    @Override
    public int getLayoutRes() {
        return 2131493194;
    }

    public SettingsRowItem(String str, String str2, Drawable drawable, String str3, View.OnClickListener onClickListener, boolean z, int i) {
        this.title = str;
        this.subtitle = str2;
        this.icon = drawable;
        this.imageUrl = str3;
        this.clickListener = onClickListener;
        this.tintIcon = z;
        this.layoutRes = i;
    }
}
