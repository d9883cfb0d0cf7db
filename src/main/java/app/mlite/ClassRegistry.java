package app.mlite;

import java.util.Collections;

/**
 * Tells the readers of a table that it was written, with the marker type that names the table
 * (see TableNames); the queries that watch it load again.
 */
public final class ClassRegistry {
    public static final ClassRegistry instance = new ClassRegistry();

    private ClassRegistry() {
    }

    public void invalidate(Class<?> marker) {
        String table = TableNames.of(marker);
        DatabaseSession open = DatabaseSession.current();
        if (table != null && open != null) {
            // Written inside a session on this thread: its readers are told when it commits.
            open.tableChanged(table);
        } else if (table != null) {
            TableChangeNotifier.INSTANCE.notifyTablesChanged(Collections.singleton(table));
        }
    }

    public void publish(Class<?> marker) {
        invalidate(marker);
    }
}
