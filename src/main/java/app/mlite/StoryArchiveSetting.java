package app.mlite;

/**
 * The story archive: whether the user keeps expired stories in it (on by default), and whether
 * its screen may show its empty state (not while a load that found the archive on is shown).
 */
public final class StoryArchiveSetting {
    private volatile boolean enabled = true;
    private volatile boolean showEmpty = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isShowEmpty() {
        return showEmpty;
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }
}
