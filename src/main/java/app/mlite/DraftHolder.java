package app.mlite;

/**
 * The inline composer's holder of the thread's title and draft, bound once the thread loaded: the
 * thread's name, else the other person's, and no subtitle of its own.
 */
public final class DraftHolder {
    public String title;
    public String fallbackTitle;
    public String subtitle;
    public String fallbackSubtitle;
    public boolean subtitleFlag;

    public void bind(ProfileRowApi row) {
        title = row.getThemeName();
        fallbackTitle = row.getName();
    }
}
