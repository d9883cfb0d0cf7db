package app.mlite;

import android.content.Context;
import android.widget.LinearLayout;

/** The media editor's row of tool buttons, with the session of the tools that it opens. */
public final class MediaEditorToolbar extends LinearLayout {
    public final TextToolSession session;

    public MediaEditorToolbar(Context context, TextToolSession session) {
        super(context);
        this.session = session;
    }
}
