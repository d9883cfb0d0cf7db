package app.mlite;

/**
 * A table of a database schema: its name and the fingerprints of its definition that an upgrade
 * compares.
 */
public final class TableInfo {
    public final String name;
    public final String schemaHash;
    public final String contentHash;

    public TableInfo(String name, String schemaHash, String contentHash) {
        this.name = name;
        this.schemaHash = schemaHash;
        this.contentHash = contentHash;
    }
}
