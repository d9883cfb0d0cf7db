package app.mlite;

import android.view.View;

/** Binding of layout_blocker_composer: shown instead of the composer in a conversation with a blocked person. */
public abstract class BlockerComposer extends BindingRoot {
    public BlockerComposerListener listener;

    protected BlockerComposer(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setListener(BlockerComposerListener listener) {
        this.listener = listener;
    }

    /** The blocked person's thread row, drawn at the next executePendingBindings. */
    public ProfileRowApi row;

    public void bind(ProfileRowApi row) {
        this.row = row;
        requestRebind();
    }
}
