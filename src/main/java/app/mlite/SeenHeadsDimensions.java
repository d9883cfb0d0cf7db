/*
 * Reads the seen-heads avatar size, padding and margin from resources once, as whole pixel sizes.
 */
package app.mlite;

import android.content.res.Resources;

public final class SeenHeadsDimensions {
    public final int margin;
    public final int padding;
    public final int size;

    public SeenHeadsDimensions(Resources resources) {
        this.size = resources.getDimensionPixelSize(2131165210);
        this.padding = resources.getDimensionPixelSize(2131165197);
        this.margin = resources.getDimensionPixelSize(2131165280);
    }
}
