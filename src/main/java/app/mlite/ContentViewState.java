package app.mlite;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The content views (text, picture, sticker...) that a message item holds. */
public final class ContentViewState {
    public final List<View> contentViews = new ArrayList<>();
}
