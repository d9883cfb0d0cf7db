package app.mlite;

import android.content.Context;

/** The touch listener of an audio message: a tap plays or pauses the clip. */
public final class AudioTouchListener extends ContentTouchListener {
    public AudioTouchListener(Context context, LinkHandler linkHandler, MessageActionHandler clickListener) {
        super(context, clickListener);
    }
}
