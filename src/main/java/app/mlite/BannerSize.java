package app.mlite;

import com.ralteria.mlite.R;

/** Paddings of the activity banner, as dimension resources. */
public enum BannerSize {
    SMALL(R.dimen.mig_spacing_small),
    MEDIUM(R.dimen.mig_spacing_medium);

    private final int sizeRes;

    BannerSize(int sizeRes) {
        this.sizeRes = sizeRes;
    }

    public int getSizeRes() {
        return sizeRes;
    }
}
