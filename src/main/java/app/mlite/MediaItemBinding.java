/*
 * Holds the views of one media picker cell, passed in once through a subclass's call to the
 * protected constructor and kept final, so the picker's cell holder reaches each view directly.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.mig.lite.text.MigConfigurableTextView;
import com.ralteria.mlite.lib.AspectRatioImageView;

/** Binding of one media picker cell: thumbnail, type icon, title, subtitle and video length. */
public abstract class MediaItemBinding extends BindingRoot {
    public final MigConfigurableTextView titleView;
    /**
     * MediaItemHolder marks this frame selected when the cell's item is in the current selection.
     */
    public final FrameLayout frame;
    /**
     * Shows the item's 1-based place in the selection, so the third selected item reads 3, and is
     * gone when the item is unselected.
     */
    public final MigConfigurableTextView subtitleView;
    public final AspectRatioImageView thumbnailView;
    /**
     * Shown only when the item's mime type is a video type.
     */
    public final AspectRatioImageView iconView;
    public final MigConfigurableTextView timeView;

    protected MediaItemBinding(BindingComponent bindingComponent, View root, MigConfigurableTextView titleView, FrameLayout frame, MigConfigurableTextView subtitleView, AspectRatioImageView thumbnailView, AspectRatioImageView iconView, MigConfigurableTextView timeView) {
        super(bindingComponent, root);
        this.titleView = titleView;
        this.frame = frame;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
        this.timeView = timeView;
    }
}
