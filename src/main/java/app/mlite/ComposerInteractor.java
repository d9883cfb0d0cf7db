package app.mlite;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageButton;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** What the composer bar hands to the dispatcher with each action: thread, state and source. */
public final class ComposerInteractor {
    public final InlineComposerState inlineState;
    public final ThreadKey threadContext;
    /** The entry point that the sends are counted under. */
    public final int sendConfig;
    public final Context context;

    public ComposerInteractor(InlineComposerState inlineState, ThreadKey threadContext, int sendConfig, Context context) {
        this.inlineState = inlineState;
        this.threadContext = threadContext;
        this.sendConfig = sendConfig;
        this.context = context;
    }

    /** Shows the picture at uri (the thread's custom emoji) on the button, named label. */
    public void apply(ImageButton button, Uri uri, String label) {
        button.clearColorFilter();
        button.setImageURI(uri);
        button.setContentDescription(label);
    }
}
