package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners of a camera component, in registration order.
 */
public final class ListenerList {
    public final List<Object> items = new ArrayList<>();
}
