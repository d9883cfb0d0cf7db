package app.mlite;

/**
 * A trigger of a table of a database schema: its name and its CREATE TRIGGER statement.
 */
public final class TriggerInfo {
    public final String name;
    public final String sql;

    public TriggerInfo(String name, String sql) {
        this.name = name;
        this.sql = sql;
    }
}
