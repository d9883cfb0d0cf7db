package app.mlite;

/** Formats a tab title for the page index it was last set to. */
public abstract class TabTitleFormatter {
    public int index;

    public abstract CharSequence format(CharSequence title);
}
