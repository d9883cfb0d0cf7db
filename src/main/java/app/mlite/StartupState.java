/*
 * Immutable bundle of the objects used at app startup, so they can be passed around as one value.
 * It also holds two process-wide statics: an ArrayList of pending objects that starts empty, and
 * the cold_start config value created once when the class loads.
 */
package app.mlite;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public final class StartupState {

    public static final List<Object> pendingEvents = new ArrayList<>();

    public static final ConfigValue coldStartTrace = TableBuilder.create("cold_start");

    /** The startup component that ServiceFactory builds for a Lacrima config. */
    public final ServiceFactory factory;
    public final Application application;
    public final ReportFileSet files;
    public final ValueStore store;
    public final LacrimaConfig config;

    public StartupState(ServiceFactory factory, Application application, ReportFileSet files, ValueStore store,
            LacrimaConfig config) {
        this.factory = factory;
        this.application = application;
        this.files = files;
        this.store = store;
        this.config = config;
    }
}
