package com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** The sticker search page of the M4 sticker keyboard. */
public final class StickersM4DesignSearchFragment extends Fragment {
    public RecyclerView recyclerView;
}
