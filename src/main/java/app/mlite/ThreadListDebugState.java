package app.mlite;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * What the thread list shows above its threads, kept for debugging: the names of the inbox units
 * (in the order they wrap the list) and weak references to their adapters.
 */
public final class ThreadListDebugState {
    public static List<String> unitNames;
    public static Map<String, WeakReference<ListAdapterBase>> unitAdapters;

    private ThreadListDebugState() {
    }
}
