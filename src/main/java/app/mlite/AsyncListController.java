package app.mlite;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the rows of one query off the main thread and hands the row view to its callbacks on the
 * main thread (onLoadFinished). A started controller also watches the query's tables: each
 * committed write to one of them loads the rows again and hands the new view over, until the
 * subscription that start() returns is unregistered. When a load fails the callbacks get onError.
 * The rows handed over before a new load are closed once the new ones are delivered.
 */
public final class AsyncListController {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "list-loader");
        thread.setDaemon(true);
        return thread;
    });

    public final DaoSource source;
    public final SQLiteOpenHelper database;
    /** Receivers of each load; the callbacks list and the single callback get the same. */
    public final List<CursorCallback> listeners = new ArrayList<>();
    public final List<CursorCallback> callbacks = new ArrayList<>();
    public CursorCallback callback;
    public boolean hasCallback;
    /** Load again when a watched table changes, also for execute() and load(). */
    public boolean autoRefresh;
    public boolean retainResults;
    public boolean cacheResults;
    /** A failed load of an optional list is not reported to the callbacks. */
    public boolean optional;
    public String name;
    public String loadKey;
    public int page;
    public int limit = Integer.MAX_VALUE;
    public int loaderId;
    public int priority;
    /** The last row view loaded, when results are retained. */
    public RowView lastResult;
    /** The screen whose load this is (ComposerCallbacks sets it); its destroy ends execute()'s watch. */
    public LifecycleOwner owner;
    private RowSubscription subscription;
    private Executor deliveryExecutor;
    private RowView delivered;

    public AsyncListController(DaoSource source, SQLiteOpenHelper database) {
        this.source = source;
        this.database = database;
    }

    public static void setName(AsyncListController controller, String name) {
        controller.name = name;
    }

    public static void setLoadKey(AsyncListController controller, String loadKey) {
        controller.loadKey = loadKey;
    }

    public AsyncListController addListener(CursorCallback listener) {
        listeners.add(listener);
        return this;
    }

    public AsyncListController setPage(int page) {
        this.page = page;
        return this;
    }

    public AsyncListController limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** Priority of the load among the screen's loads (1 is the first); loads run in order anyway. */
    public AsyncListController setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public AsyncListController withLoaderId(int loaderId) {
        this.loaderId = loaderId;
        return this;
    }

    /** The receiver of each load, in place of the ones before. */
    public AsyncListController setCallbacks(CursorCallback receiver) {
        callbacks.clear();
        callbacks.add(receiver);
        return this;
    }

    /** Hands each load to the adapter that shows the rows. */
    public void bindAdapter(CursorCallback adapter) {
        callbacks.add(adapter);
    }

        /** Hands each load to the handler as well (the one callback). */
    public void setResultHandler(CursorCallback handler) {
        callback = handler;
        hasCallback = true;
    }

    /** Watches the query's tables, so that each change loads again; load() makes the first load. */
    public RowSubscription prepare() {
        TableChangeNotifier.Observer observer = new TableChangeNotifier.Observer() {
            @Override
            public void onTablesChanged(Set<String> tables) {
                load();
            }
        };
        TableChangeNotifier.INSTANCE.register(source.getWatchedTables(), observer);
        return new RowSubscription(TableChangeNotifier.INSTANCE, observer);
    }

    /** Loads once and keeps watching the query's tables; returns the watch's subscription. */
    public RowSubscription start() {
        TableChangeNotifier.Observer observer = new TableChangeNotifier.Observer() {
            @Override
            public void onTablesChanged(Set<String> tables) {
                load();
            }
        };
        TableChangeNotifier.INSTANCE.register(source.getWatchedTables(), observer);
        load();
        return new RowSubscription(TableChangeNotifier.INSTANCE, observer);
    }

    /**
     * Loads and, like the engine's live queries, loads again on each change as start() does (the
     * thread list runs its query this way and must follow archive, delete and new messages), until
     * the owner is destroyed or execute() is called again.
     */
    public void execute() {
        if (subscription != null) {
            subscription.registry.unregister(subscription.token);
        }
        RowSubscription started = start();
        subscription = started;
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    started.registry.unregister(started.token);
                }
            });
        }
    }

    /** Queues one load of the rows. */
    public void load() {
        LOADER.execute(this::loadNow);
    }

    private void loadNow() {
        RowView rows;
        try {
            rows = (RowView) new QueryExecutor(database).execute(source);
        } catch (RuntimeException e) {
            Logger.error("AsyncListController", "Load of " + source.getQueryName() + " failed: " + e);
            if (!optional) {
                deliver(null, true);
            }
            return;
        }
        if (retainResults || cacheResults) {
            lastResult = rows;
        }
        deliver(rows, false);
    }

    private void deliver(RowView rows, boolean failed) {
        Executor executor = deliveryExecutor;
        if (executor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            executor = handler::post;
            deliveryExecutor = executor;
        }
        executor.execute(() -> {
            List<CursorCallback> targets = new ArrayList<>(listeners);
            targets.addAll(callbacks);
            if (callback != null) {
                targets.add(callback);
            }
            for (CursorCallback target : targets) {
                if (failed) {
                    target.onError();
                } else {
                    target.onLoadFinished(rows);
                }
            }
            if (failed) {
                return;
            }
            // The rows handed over before are replaced; like a loader, close them.
            RowView previous = delivered;
            delivered = rows;
            if (previous != null && previous != rows && !previous.isClosed()) {
                previous.close();
            }
        });
    }
}
