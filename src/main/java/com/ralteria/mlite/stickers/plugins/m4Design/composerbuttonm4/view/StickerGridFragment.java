package com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** One sticker pack's grid in the M4 sticker keyboard; its list is null until the view exists. */
public final class StickerGridFragment extends Fragment {
    public RecyclerView recyclerView;
    /** Argument: where the grid's stickers come from (SOURCE_RECENT, SOURCE_POPULAR or a pack id). */
    public static final String ARG_SOURCE = "sticker_source";
    public static final String SOURCE_RECENT = "recent";
    public static final String SOURCE_POPULAR = "popular";
}
