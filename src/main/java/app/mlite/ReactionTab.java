package app.mlite;

import android.graphics.drawable.Drawable;

/**
 * A tab of the reactions sheet: its label (a reaction and its count, or a count after the
 * reaction's icon).
 */
public final class ReactionTab implements SegmentedControlItem {
    public final CharSequence label;
    public final Drawable icon;
    public final CharSequence contentDescription;

    public ReactionTab(ReactionTabBuilder builder) {
        this.label = builder.label;
        this.icon = builder.icon;
        this.contentDescription = builder.contentDescription;
    }

    @Override
    public CharSequence getLabel() {
        return label;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }
}
