package app.mlite;

import com.ralteria.mlite.R;

/** The attributes of OffCenterLayout: 0 horizontalCenterOffset, 1 verticalCenterOffset (floats). */
public final class OffCenterLayoutStyleable {
    public static final int[] ATTRS = R.styleable.OffCenterLayout;

    private OffCenterLayoutStyleable() {
    }
}
