package app.mlite;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A view that loads media in place: what renders it, the loading indicator and the error text. */
public final class MediaLoadHost {
    public final Context context;
    public final MediaRenderer renderer;
    public final View loadingView;
    public final TextView errorView;

    public MediaLoadHost(Context context, MediaRenderer renderer, View loadingView, TextView errorView) {
        this.context = context;
        this.renderer = renderer;
        this.loadingView = loadingView;
        this.errorView = errorView;
    }
}
