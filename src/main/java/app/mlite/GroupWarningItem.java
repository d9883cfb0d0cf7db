package app.mlite;

/** One warning about a group: its title, its text and the page that tells more. */
public final class GroupWarningItem {
    public final String title;
    public final String body;
    public final String link;

    public GroupWarningItem(String title, String body, String link) {
        this.title = title;
        this.body = body;
        this.link = link;
    }
}
