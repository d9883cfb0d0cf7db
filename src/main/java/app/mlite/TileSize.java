package app.mlite;

import com.ralteria.mlite.R;

/**
 * Sizes of toolbar tiles, as dimension resources.
 */
public enum TileSize {
    LARGE(R.dimen.tile_size_large);

    private final int sizeRes;

    TileSize(int sizeRes) {
        this.sizeRes = sizeRes;
    }

    public int getSizeRes() {
        return sizeRes;
    }
}
