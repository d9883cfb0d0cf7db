package app.mlite;

import android.graphics.drawable.Drawable;

/**
 * A segment of a MigSegmentedControl: its label and an optional icon shown before it.
 */
public interface SegmentedControlItem {
    CharSequence getLabel();

    Drawable getIcon();

    /** What a screen reader says of the segment; null to say its label. */
    CharSequence getContentDescription();
}
