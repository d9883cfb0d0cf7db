/*
 * Binds a reaction decoration whose root is the ReactionView; the class extends BindingRoot
 * directly and keeps the view in its own field.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.reactions.view.ReactionView;

public final class MessageDecorationReactionBinding extends BindingRoot {
    public final ReactionView reactionView;
    public long dirtyFlags;

    public MessageDecorationReactionBinding(BindingComponent bo, View view) {
        this(bo, view, (ReactionView) BindingRoot.mapBindings(bo, view, 1, null, null)[0]);
    }

    private MessageDecorationReactionBinding(BindingComponent bo, View view, ReactionView mappedView) {
        super(bo, view);
        reactionView = mappedView;
        // Set to all ones after the super call and before invalidateAll, so the first pass sees
        // every bit pending.
        dirtyFlags = -1L;
        reactionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
