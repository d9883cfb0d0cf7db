package app.mlite;

import com.ralteria.mlite.mediaedit.texttool.view.TextToolStylesControlLayout;

/** Takes a colour that the user picked to the text tool and on to its style listener. */
public final class ColorListener {
    public final TextToolStylesControlLayout layout;

    public ColorListener(TextToolStylesControlLayout layout) {
        this.layout = layout;
    }

    public void onColorPicked(int color) {
        this.layout.textColor = color;
        StyleListener styleListener = this.layout.styleListener;
        if (styleListener != null) {
            styleListener.onTextColorChanged(color);
        }
    }
}
