package app.mlite;

/** Attribute sets of the plain resource-aware containers: 0 contentDescription. */
public final class CommonStyleables {
    public static final int[] FRAME_LAYOUT = {android.R.attr.contentDescription};
    public static final int[] PROGRESS_BAR = {android.R.attr.contentDescription};

    private CommonStyleables() {
    }
}
