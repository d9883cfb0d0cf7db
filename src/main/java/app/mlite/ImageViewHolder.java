/*
 * Holds one MLiteImageView as a ButtonHolderBase, fixed at construction.
 */
package app.mlite;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

public final class ImageViewHolder extends ButtonHolderBase {
    public final MLiteImageView imageView;

    public ImageViewHolder(MLiteImageView view) {
        this.imageView = view;
    }
}
