package com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.mlite.ComposerDelegate;
import app.mlite.StickerTab;
import app.mlite.RowItem;
import app.mlite.SegmentedControlListener;
import com.facebook.mig.lite.segmentedcontrol.MigSegmentedControl;
import java.util.ArrayList;
import java.util.List;

/** The sticker keyboard of the M4 design: a pager of sticker pages; a picked sticker goes to the composer. */
public final class StickersM4DesignKeyboardFragment extends Fragment {
    /** Where a picked sticker is sent. */
    public ComposerDelegate partial;
    public ViewPager viewPager;
    /** The pages of the pager, in order; null until they were made. */
    public StickerTab[] tabs;
    /** The control's segments: search, recent, then the packs that the loaded rows matched. */
    public final List<RowItem> sections = new ArrayList<>();
    /** The sticker packs that the keyboard offers (ids), from its arguments. */
    public ArrayList<String> stickerNames = new ArrayList<>();
    /** The offered packs that have a row, in row order, and their labels at the same index. */
    public final List<String> matchedNames = new ArrayList<>();
    public final List<String> matchedLabels = new ArrayList<>();
    public MigSegmentedControl segmentedControl;
    public SegmentedControlListener listener;
    public int colorRes;
}
