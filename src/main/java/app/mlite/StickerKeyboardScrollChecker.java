/*
 * Tells whether the visible sticker keyboard page is scrolled to its top. It finds the current tab
 * in the keyboard fragment held by M4StickerAction and asks that tab's list whether it can scroll
 * up. It supplies no scrollable view of its own.
 */
package app.mlite;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickerGridFragment;
import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignKeyboardFragment;
import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignSearchFragment;

public final class StickerKeyboardScrollChecker implements ViewProvider3 {

    public final M4StickerAction action;

    @Override
    public final View scrollableView() {
        return null;
    }

    public StickerKeyboardScrollChecker(M4StickerAction m4StickerAction) {
        this.action = m4StickerAction;
    }

    @Override
    public final boolean isAtTop() {
        PagerAdapter adapter;
        StickersM4DesignKeyboardFragment stickersM4DesignKeyboardFragment = this.action.mM4DesignFragment;
        // Before getFragment has created the keyboard, the answer is false.
        if (stickersM4DesignKeyboardFragment == null) {
            return false;
        }
        ViewPager viewPager = stickersM4DesignKeyboardFragment.viewPager;
        int i = viewPager.getCurrentItem();
        StickerTab[] tabs = stickersM4DesignKeyboardFragment.tabs;
        // Any missing piece gives false rather than an exception: no tabs, no adapter, an empty
        // adapter, or a page outside the tabs array. For example, with three tabs a current item
        // of 3 returns false.
        if (tabs == null || (adapter = viewPager.getAdapter()) == null || adapter.getCount() <= 0 || i < 0 || i >= tabs.length) {
            return false;
        }
        Fragment fragment = tabs[i].getFragment();
        // A grid whose list is not created yet counts as being at the top.
        if (fragment instanceof StickerGridFragment) {
            RecyclerView recyclerView = ((StickerGridFragment) fragment).recyclerView;
            if (recyclerView != null) {
                // canScrollVertically(-1) is false only when the list cannot move further up,
                // which is its top.
                return !recyclerView.canScrollVertically(-1);
            }
            return true;
        } else if (!(fragment instanceof StickersM4DesignSearchFragment)) {
            return false;
        } else {
            return !((StickersM4DesignSearchFragment) fragment).recyclerView.canScrollVertically(-1);
        }
    }
}
