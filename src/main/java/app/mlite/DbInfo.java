package app.mlite;

/** One of the app's SQLite databases, by file name. */
public final class DbInfo {
    public final String name;

    public DbInfo(String name) {
        this.name = name;
    }
}
