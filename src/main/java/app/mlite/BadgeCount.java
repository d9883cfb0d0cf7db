package app.mlite;

/** The number that a settings row shows as its badge (only counts above zero get one). */
public final class BadgeCount {
    public final int count;

    public BadgeCount(int count) {
        this.count = count;
    }
}
