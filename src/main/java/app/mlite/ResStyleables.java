package app.mlite;

/**
 * Attribute sets that the resource-aware views and preferences read from their XML, to re-apply
 * texts through {@code Context.getText}. Each array is sorted by attribute id, as
 * {@code obtainStyledAttributes} requires; the views read them by index.
 */
public final class ResStyleables {
    /** 0 text, 1 hint, 2 imeActionLabel, 3 contentDescription. */
    public static final int[] TEXT_VIEW = {
        android.R.attr.text, android.R.attr.hint, android.R.attr.imeActionLabel, android.R.attr.contentDescription,
    };
    public static final int[] BUTTON = TEXT_VIEW.clone();
    public static final int[] CHECK_BOX = TEXT_VIEW.clone();
    public static final int[] EDIT_TEXT = TEXT_VIEW.clone();
    public static final int[] TEXT_INPUT_LAYOUT = TEXT_VIEW.clone();
    /** 0 text, 1 hint, 2 completionHint, 3 imeActionLabel, 4 contentDescription. */
    public static final int[] AUTO_COMPLETE_TEXT_VIEW = {
        android.R.attr.text, android.R.attr.hint, android.R.attr.completionHint, android.R.attr.imeActionLabel,
        android.R.attr.contentDescription,
    };
    /** 0 textOn, 1 textOff, 2 text, 3 hint, 4 imeActionLabel, 5 contentDescription. */
    public static final int[] SWITCH_COMPAT = {
        android.R.attr.textOn, android.R.attr.textOff, android.R.attr.text, android.R.attr.hint,
        android.R.attr.imeActionLabel, android.R.attr.contentDescription,
    };
    /** 0 contentDescription. */
    public static final int[] IMAGE_VIEW = {android.R.attr.contentDescription};
    public static final int[] IMAGE_BUTTON = IMAGE_VIEW.clone();
    public static final int[] FLOATING_ACTION_BUTTON = IMAGE_VIEW.clone();
    /** The preference attributes: 4 title, 7 summary. */
    public static final int[] PREFERENCE = {
        android.R.attr.icon, android.R.attr.persistent, android.R.attr.enabled, android.R.attr.layout,
        android.R.attr.title, android.R.attr.selectable, android.R.attr.key, android.R.attr.summary,
        android.R.attr.order, android.R.attr.widgetLayout, android.R.attr.dependency, android.R.attr.defaultValue,
        android.R.attr.shouldDisableView, android.R.attr.fragment, android.R.attr.singleLineTitle,
        android.R.attr.iconSpaceReserved,
    };

    private ResStyleables() {
    }
}
