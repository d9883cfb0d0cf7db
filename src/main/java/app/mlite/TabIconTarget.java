/*
 * Shows a loaded sticker pack icon on the tab at `position` in the sticker keyboard's TabLayout.
 * It draws the icon only while the fragment is still added and that tab still exists; a failed
 * load only logs a warning. The target returns itself as its own key.
 */
package app.mlite;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;
import com.ralteria.mlite.stickers.view.StickerKeyboardFragment;

/** Puts a loaded sticker pack icon on its tab of the sticker keyboard. */
public final class TabIconTarget implements ImageTarget {
    public final StickerKeyboardFragment fragment;
    public final TabLayout tabLayout;
    public final int position;
    public final Integer key;

    public TabIconTarget(StickerKeyboardFragment fragment, TabLayout tabLayout, int position, Integer key) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
        this.position = position;
        this.key = key;
    }

    @Override
    public ImageTarget getKey() {
        return this;
    }

    @Override
    public void onResourceReady(ImageAttachment attachment) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // The fragment may be detached, or the tabs rebuilt, between the request and the load.
        // Both checks skip the icon then, since getResources on a fragment that is not attached
        // throws.
        if (fragment.isAdded() && tab != null) {
            tab.setIcon(new BitmapDrawable(fragment.getResources(), attachment.getBitmap()));
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Logger.warn("StickerKeyboardFragment", "Failed to load sticker tab icon at position %d", position);
    }
}
