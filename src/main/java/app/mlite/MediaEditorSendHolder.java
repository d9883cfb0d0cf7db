package app.mlite;

import android.content.Context;

/** The "MediaEditorSend" plugin: sends what the media editor produced, in the given context. */
public final class MediaEditorSendHolder {
    public final Context context;

    public MediaEditorSendHolder(Context context) {
        this.context = context;
    }
}
