package app.mlite;

/**
 * The file name of a database and the fingerprint of its whole schema.
 */
public final class DatabaseInfo {
    public final String name;
    public final String schemaHash;

    public DatabaseInfo(String name, String schemaHash) {
        this.name = name;
        this.schemaHash = schemaHash;
    }
}
