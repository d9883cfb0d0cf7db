package app.mlite;

import android.view.View;

import com.ralteria.mlite.reactions.view.ReactionsFragment;

/**
 * What the reactions sheet shows when it attaches: its content view, the message and the
 * message's reactions summary ("emoji,count,...").
 */
public final class ReactionsArgs {
    public final View view;
    public final ReactionsFragment fragment;
    public final String messageIs;
    public final String reactionCounts;

    public ReactionsArgs(View view, ReactionsFragment fragment, String messageId, String reactionCounts) {
        this.view = view;
        this.fragment = fragment;
        this.messageIs = messageId;
        this.reactionCounts = reactionCounts;
    }
}
