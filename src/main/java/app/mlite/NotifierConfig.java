package app.mlite;

/** What a notifier reports under: the category of its log entries. */
public final class NotifierConfig {
    public final String category;

    public NotifierConfig(String category) {
        this.category = category;
    }
}
