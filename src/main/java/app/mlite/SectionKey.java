package app.mlite;

/** A list section as its header shows it: the title, and what the header's action button does (none when null). */
public final class SectionKey {
    public final CharSequence title;
    public final Runnable action;

    public SectionKey(CharSequence title, Runnable action) {
        this.title = title;
        this.action = action;
    }
}
