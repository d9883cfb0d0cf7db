/*
 * When its view is created, reads the sticker rows for the pack id given in ARG_SOURCE and keeps
 * them as id and preview-URL pairs. It shows them in a four-column RecyclerView of square cells,
 * each a quarter of the screen width. A tap on a cell dispatches the sticker id with type 3
 * through the composer delegate of the parent fragment. That parent must be a
 * StickerKeyboardFragment or a StickersM4DesignKeyboardFragment. The query runs on whichever
 * thread creates the view.
 */
package com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mlite.ComposerDelegate;
import app.mlite.DatabaseProvider;
import app.mlite.ImageLoader;

import com.ralteria.mlite.stickers.view.StickerKeyboardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One sticker pack's grid in a sticker keyboard; its list is null until the view exists. A tapped
 * sticker is sent as a sticker message through the keyboard's composer.
 */
public final class StickerGridFragment extends Fragment {
    public RecyclerView recyclerView;
    /** Argument: where the grid's stickers come from (SOURCE_RECENT, SOURCE_POPULAR or a pack id). */
    public static final String ARG_SOURCE = "sticker_source";
    public static final String SOURCE_RECENT = "recent";
    public static final String SOURCE_POPULAR = "popular";
    /** Message type of a sticker (MessageSender's payload is the sticker id). */
    private static final int TYPE_STICKER = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String[]> stickers = new ArrayList<>();
        // Read once per view creation, so stickers stored later appear only when the view is built
        // again; try-with-resources closes the cursor even if reading throws, and requireArguments
        // throws when no arguments were set.
        try (Cursor cursor = DatabaseProvider.instance.getWritableDatabase().rawQuery(
                "SELECT sticker_id, preview_image_url FROM stickers WHERE sticker_pack_id = ? ORDER BY _id",
                new String[]{requireArguments().getString(ARG_SOURCE)})) {
            while (cursor.moveToNext()) {
                // Index 0 holds the sticker id and index 1 the preview URL, the order the adapter
                // reads them in.
                stickers.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Sized from the display width, not the parent's: a 1080-pixel-wide screen gives
                // 270-pixel squares, which fill a row of four only when the grid spans the screen.
                int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String[] sticker = stickers.get(position);
                ImageView image = (ImageView) holder.itemView;
                // The sticker id doubles as the cell's content description.
                image.setContentDescription(sticker[0]);
                ImageLoader.INSTANCE.load(image, sticker[1], null, 0, 0, 0, 0, 0, 0, 0, false, null, "sticker", false);
                // The listener is set again on every bind because holders are recycled; each one
                // captures the sticker at the position just bound.
                image.setOnClickListener(v -> composer().dispatch(TYPE_STICKER, sticker[0]));
            }

            @Override
            public int getItemCount() {
                return stickers.size();
            }
        });
        return recyclerView;
    }

    private ComposerDelegate composer() {
        // The composer is looked up at tap time; a parent of any other type makes the cast throw,
        // and with no parent at all reading partial throws a NullPointerException.
        Fragment keyboard = getParentFragment();
        return keyboard instanceof StickerKeyboardFragment ? ((StickerKeyboardFragment) keyboard).partial
                : ((StickersM4DesignKeyboardFragment) keyboard).partial;
    }
}
