package app.mlite;

import android.view.View;

/** A tap on a photo or video message goes to the target once the holder's message is bound. */
public class PreviewClickListener implements View.OnClickListener {
    public final PreviewMessageViewHolder holder;
    public final View.OnClickListener target;

    public PreviewClickListener(PreviewMessageViewHolder holder, View.OnClickListener target) {
        this.holder = holder;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (holder.holder.message != null) {
            target.onClick(view);
        }
    }
}
