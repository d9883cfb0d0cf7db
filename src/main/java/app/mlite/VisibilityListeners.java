package app.mlite;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The inbox units that listen for the inbox being shown or hidden. */
public final class VisibilityListeners {
    public static final List<InboxVisibilityListener> registered = new CopyOnWriteArrayList<>();

    private VisibilityListeners() {
    }

    public static void notifyVisibilityChanged(boolean visible) {
        for (InboxVisibilityListener listener : registered) {
            listener.onVisibilityChanged(visible);
        }
    }
}
