package app.mlite;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The pages of the sticker keyboard's pager, one fragment per sticker page. */
public final class StickerPagerAdapter extends TabAdapter {
    public final StickerTab[] tabs;

    public StickerPagerAdapter(FragmentManager fragmentManager, StickerTab[] tabs) {
        super(fragmentManager);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs[position].getFragment();
    }

    @Override
    public int getCount() {
        return tabs.length;
    }
}
