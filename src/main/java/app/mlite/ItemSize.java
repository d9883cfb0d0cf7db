package app.mlite;

import com.ralteria.mlite.R;

/** Sizes of title bar items and list tiles, as dimension resources. */
public enum ItemSize {
    SMALL(R.dimen.mig_item_size_small),
    LARGE(R.dimen.mig_item_size_large);

    private final int sizeRes;

    ItemSize(int sizeRes) {
        this.sizeRes = sizeRes;
    }

    public int getSizeRes() {
        return sizeRes;
    }
}
