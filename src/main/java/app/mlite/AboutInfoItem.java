package app.mlite;

/** One row of the about screen: a title over its content. */
public final class AboutInfoItem {
    public final String title;
    public final String content;

    public AboutInfoItem(AboutInfoBuilder builder) {
        this.title = builder.title;
        this.content = builder.content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
