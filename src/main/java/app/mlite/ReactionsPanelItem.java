/*
 * Adapts a ReactionSource to ReactionsItem by reading label, photo and selection from its delegate
 * on every call. The image is built with ItemImage.create and a fixed first argument of 2, and
 * items are always enabled.
 */
package app.mlite;

public final class ReactionsPanelItem implements ReactionsItem {
    public final ReactionSource reactionSource;

    public ReactionsPanelItem(ReactionSource source) {
        this.reactionSource = source;
    }

    @Override
    public final String getLabel() {
        return this.reactionSource.delegate.getName();
    }

    @Override
    public final ItemImage getImage() {
        return ItemImage.create(2, this.reactionSource.delegate.getPhotoUrl());
    }

    @Override
    public final boolean isChecked() {
        return this.reactionSource.delegate.isSelected();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
