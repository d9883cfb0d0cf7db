package app.mlite;

/** One section of a sectioned list: its header (title and action; no header when title is null) and its rows. */
public final class SectionHeader {
    public final SectionKey title;
    public final SectionIndex body;

    public SectionHeader(SectionKey title, SectionIndex body) {
        this.title = title;
        this.body = body;
    }
}
