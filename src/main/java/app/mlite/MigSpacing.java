package app.mlite;

import com.ralteria.mlite.R;

/** The spacing scale of the mig components: a dimension resource and its size in dp. */
public enum MigSpacing {
    SMALL(R.dimen.mig_spacing_small, 8),
    MEDIUM(R.dimen.mig_spacing_medium, 12),
    LARGE(R.dimen.mig_spacing_large, 16),
    XLARGE(R.dimen.mig_spacing_xlarge, 24);

    private final int sizeRes;
    private final int sizeDip;

    MigSpacing(int sizeRes, int sizeDip) {
        this.sizeRes = sizeRes;
        this.sizeDip = sizeDip;
    }

    public int getSizeRes() {
        return sizeRes;
    }

    public int getSizeDip() {
        return sizeDip;
    }
}
