package app.mlite;

/**
 * Makes the statement object of an updater around the writer that holds its compiled SQL.
 */
public interface SqlUpdaterFactory {
    ContentUpdater create(FieldWriter writer);
}
