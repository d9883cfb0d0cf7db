/*
 * Builds one MediaEditorSendHolder from the context, but only for the name "MediaEditorSend"; any
 * other name throws RuntimeException quoting the rejected name.
 */
package app.mlite;

import android.content.Context;

public final class MediaEditorSendRegistry {
    public final MediaEditorSendHolder send;

    public MediaEditorSendRegistry(String name, Context context) {
        if (name.hashCode() != -79733383 || !name.equals("MediaEditorSend")) {
            String message = StringUtil.concat("Invalid registry name \"", name, "\"!");
            throw new RuntimeException(message);
        }
        send = new MediaEditorSendHolder(context);
    }
}
