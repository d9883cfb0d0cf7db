package app.mlite;

/** Names the app's own state database (the one that Database opens). */
public final class DbNameProvider {
    public DbInfo getDbInfo() {
        return new DbInfo(Database.NAME);
    }
}
