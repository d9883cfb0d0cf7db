package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a process-wide lock object and one mutable string.
 */
public final class SharedState {
    public static final ThreadCollector sharedLock = new ThreadCollector();
    public static String sharedString;
    /** The search screens that are showing (between onResume and onPause). */
    public static final List<SearchFragmentHolder> observers = new ArrayList<>();
}
