package app.mlite;

/** Attributes that a small list item reads from its XML: index 0 is android:enabled. */
public final class SmallListItemStyleable {
    public static final int[] ATTRS = {android.R.attr.enabled};

    private SmallListItemStyleable() {
    }
}
