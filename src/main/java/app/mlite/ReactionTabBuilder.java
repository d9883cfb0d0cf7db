package app.mlite;

import android.graphics.drawable.Drawable;

/**
 * Mutable fields of a ReactionTab, filled in before passing to its constructor.
 */
public final class ReactionTabBuilder {
    public CharSequence label;
    public Drawable icon;
    /** What a screen reader says of the tab (the reaction, where only its icon shows). */
    public CharSequence contentDescription;
}
