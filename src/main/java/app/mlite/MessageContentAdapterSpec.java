package app.mlite;

import android.view.View;

/**
 * The content views of message items by content type, each type a single bit (text 1, preview 2,
 * audio 4, xma 8, admin 32, file 64, glyph 128, tombstone 256, sticker 4096).
 */
public interface MessageContentAdapterSpec {
    /** Makes the holder of a new content view of the type and keeps it on the thread screen. */
    void onCreateViewHolder(int contentType, View view);

    /** The layout of the type's content view; 0 when no enabled adapter draws the type. */
    int getLayoutId(int contentType);
}
