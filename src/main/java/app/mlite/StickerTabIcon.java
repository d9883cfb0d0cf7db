package app.mlite;

import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;

/** The icon of one tab of the sticker keyboard. */
public final class StickerTabIcon {
    public final TabLayout.Tab tab;

    public StickerTabIcon(TabLayout.Tab tab) {
        this.tab = tab;
    }

    public void setDrawable(Drawable drawable) {
        if (this.tab != null) {
            this.tab.setIcon(drawable);
        }
    }
}
