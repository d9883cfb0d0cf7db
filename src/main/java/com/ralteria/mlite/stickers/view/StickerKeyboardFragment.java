package com.ralteria.mlite.stickers.view;

import androidx.fragment.app.Fragment;

/**
 * The sticker keyboard under the composer input. Its arguments name the thread ("ThreadKey.key")
 * and the sticker packs it offers ("stickerPackIds").
 */
public final class StickerKeyboardFragment extends Fragment {
}
