/*
 * Inflates the crop bar's layout directly into this frame and fills its three views: the title
 * text and two platform icons with spoken descriptions. No click handling is set up here; the
 * views are reachable through binding.
 */
package com.ralteria.mlite.mediaedit.croptool.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.mlite.BindingInflater;
import app.mlite.CropToolControlLayoutBinding;

import com.ralteria.mlite.R;

/** The crop tool's bar: cancel at the start, its name in the middle, crop at the end. */
public final class CropToolControlLayout extends FrameLayout {
    public final CropToolControlLayoutBinding binding;

    public CropToolControlLayout(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        // attachToRoot is true, so the inflated views become children of this layout instead of
        // being returned unattached.
        this.binding = BindingInflater.inflate(LayoutInflater.from(context), R.layout.crop_tool_control_layout, this, true);
        this.binding.textView.setText(R.string.media_editor_crop_tool);
        this.binding.leadingImage.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Content descriptions let screen readers name the icon-only buttons.
        this.binding.leadingImage.setContentDescription(context.getString(R.string.media_editor_crop_cancel));
        this.binding.trailingImage.setImageResource(android.R.drawable.ic_menu_crop);
        this.binding.trailingImage.setContentDescription(context.getString(R.string.media_editor_crop_done));
    }
}
