/*
 * Accepts only "MediaEditorTextTool" and wraps a new MediaEditorTextToolGate for the given context
 * and host; any other name throws RuntimeException quoting it.
 */
package app.mlite;

import android.content.Context;

public final class MediaEditorTextToolRegistry {
    public final MediaEditorTextToolGate textTool;

    public MediaEditorTextToolRegistry(String name, Context context, TextToolHost host) {
        if (name.hashCode() != -487788074 || !name.equals("MediaEditorTextTool")) {
            String message = StringUtil.concat("Invalid registry name \"", name, "\"!");
            throw new RuntimeException(message);
        }
        textTool = new MediaEditorTextToolGate(context, host);
    }
}
