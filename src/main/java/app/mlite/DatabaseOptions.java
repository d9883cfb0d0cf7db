package app.mlite;

import java.util.List;

/**
 * Name, version and schema of the core database.
 */
public final class DatabaseOptions {
    public final String name = CoreDbSchema.NAME;
    public final int version = CoreDbSchema.VERSION;

    public List<String> getSchema() {
        return CoreDbSchema.statements();
    }
}
