package app.mlite;

import android.view.View;

/** A tap on an audio message plays or pauses the clip, as its play button does. */
public final class AudioClickListener implements MessageActionHandler {
    public final AudioMessageViewHolder holder;

    public AudioClickListener(AudioRenderState state, AudioMessageViewHolder holder, ListViewHolder row) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.binding.playButton.performClick();
    }
}
