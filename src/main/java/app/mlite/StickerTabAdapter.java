/*
 * Wraps the TabLayout tab at a position; getTabAt gives null when the position is out of range,
 * and StickerTabIcon ignores a null tab.
 */
package app.mlite;

import com.google.android.material.tabs.TabLayout;

/** The sticker keyboard's tabs, by position. */
public final class StickerTabAdapter {
    public final TabLayout tabs;

    public StickerTabAdapter(TabLayout tabs) {
        this.tabs = tabs;
    }

    public StickerTabIcon getTab(int position) {
        return new StickerTabIcon(this.tabs.getTabAt(position));
    }
}
