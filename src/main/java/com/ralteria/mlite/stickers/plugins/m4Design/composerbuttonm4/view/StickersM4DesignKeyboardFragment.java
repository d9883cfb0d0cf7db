package com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.mlite.ComposerDelegate;
import app.mlite.StickerTab;

/** The sticker keyboard of the M4 design: a pager of sticker pages; a picked sticker goes to the composer. */
public final class StickersM4DesignKeyboardFragment extends Fragment {
    /** Where a picked sticker is sent. */
    public ComposerDelegate partial;
    public ViewPager viewPager;
    /** The pages of the pager, in order; null until they were made. */
    public StickerTab[] tabs;
}
