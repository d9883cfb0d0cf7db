package app.mlite;

/** The name under which a kind of content commit is traced. */
public final class CommitTag {
    public final String name;

    public CommitTag(String name) {
        this.name = name;
    }
}
