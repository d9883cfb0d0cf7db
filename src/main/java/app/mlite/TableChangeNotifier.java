package app.mlite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells the observers of the app's database which tables a committed write changed. An observer
 * watches a set of tables (marker types or table names, as a query's getWatchedTables lists them)
 * and runs when one of them changes.
 */
public final class TableChangeNotifier {
    public interface Observer {
        void onTablesChanged(Set<String> tables);
    }

    private static final class Registration {
        final Set<String> tables;
        final Observer observer;

        Registration(Set<String> tables, Observer observer) {
            this.tables = tables;
            this.observer = observer;
        }
    }

    public static final TableChangeNotifier INSTANCE = new TableChangeNotifier();

    private final List<Registration> registrations = new ArrayList<>();

    /** Watches the tables named by the given markers; entries that name no table are skipped. */
    public synchronized void register(Object[] watched, Observer observer) {
        Set<String> tables = new HashSet<>();
        if (watched != null) {
            for (Object marker : watched) {
                String table = TableNames.of(marker);
                if (table != null) {
                    tables.add(table);
                }
            }
        }
        registrations.add(new Registration(tables, observer));
    }

    public synchronized void unregister(Observer observer) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).observer == observer) {
                registrations.remove(i);
            }
        }
    }

    /** Runs, on the calling thread, every observer that watches one of the tables. */
    public void notifyTablesChanged(Collection<String> changed) {
        if (changed.isEmpty()) {
            return;
        }
        Set<String> changedSet = new HashSet<>(changed);
        List<Registration> targets = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : registrations) {
                for (String table : registration.tables) {
                    if (changedSet.contains(table)) {
                        targets.add(registration);
                        break;
                    }
                }
            }
        }
        for (Registration registration : targets) {
            registration.observer.onTablesChanged(changedSet);
        }
    }
}
