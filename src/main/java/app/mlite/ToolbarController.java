package app.mlite;

import androidx.appcompat.widget.Toolbar;

/** Colours a thread's toolbar: its title in the thread's colour, its subtitle to match. */
public final class ToolbarController {
    public final Toolbar toolbar;
    /** The colour used while the thread has none. */
    public final int defaultColor;
    public int color;

    public ToolbarController(Toolbar toolbar, int defaultColor) {
        this.toolbar = toolbar;
        this.defaultColor = defaultColor;
        this.color = defaultColor;
    }

    public void setColor(int color) {
        this.color = color;
        toolbar.setTitleTextColor(color);
    }

    /** Draws the subtitle again in the toolbar's colour. */
    public static void refresh(ToolbarController controller) {
        controller.toolbar.setSubtitleTextColor(controller.color);
    }
}
