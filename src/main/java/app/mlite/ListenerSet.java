package app.mlite;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set of listeners that can be notified while others register or leave; kept in registration
 * order.
 */
public final class ListenerSet {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
}
