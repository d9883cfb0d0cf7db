package app.mlite;

import android.content.Context;
import android.view.View;

/** The touch listener of a photo or video message: a tap goes to the click handler, a long press to the delegate. */
public final class PreviewTouchListener extends ContentTouchListener {
    public final PreviewClickDelegate delegate;

    public PreviewTouchListener(PreviewMessageViewHolder holder, Context context, LinkHandler linkHandler,
            PreviewClickDelegate delegate, MessageClickHandler clickHandler) {
        super(context, clickHandler);
        this.delegate = delegate;
    }

    @Override
    protected void onLongPress(View view) {
        delegate.onLongPress();
    }
}
