package app.mlite;

/** A message's media as the preview shows it: animated or not, its badge and its label. */
public final class MessageMedia {
    private final boolean animated;
    private final boolean badge;
    private final String label;

    public MessageMedia(boolean animated, boolean badge, String label) {
        this.animated = animated;
        this.badge = badge;
        this.label = label;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean showsBadge() {
        return badge;
    }

    /** True when the media has a label (e.g. a video's duration) to show over it. */
    public boolean showsLabel() {
        return label != null && !label.isEmpty();
    }

    public String getLabel() {
        return label;
    }
}
