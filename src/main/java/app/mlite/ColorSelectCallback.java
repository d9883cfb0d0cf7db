package app.mlite;

import com.ralteria.mlite.mediaedit.texttool.view.TextToolStylesControlLayout;

/**
 * Told by the colour adapter which position the user tapped; positions are indexes into
 * TextColors.COLORS.
 */
public final class ColorSelectCallback {
    public final TextToolStylesControlLayout layout;

    public ColorSelectCallback(TextToolStylesControlLayout layout) {
        this.layout = layout;
    }

    public void onColorSelected(int position) {
        ColorListener colorListener = this.layout.colorListener;
        if (colorListener != null) {
            colorListener.onColorPicked(TextColors.COLORS.get(position));
        }
    }
}
