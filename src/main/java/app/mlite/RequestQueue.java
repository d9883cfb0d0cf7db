package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * The requests waiting to run for a list's view holders; a RequestCanceller takes one out.
 */
public final class RequestQueue {
    public final List<Object> requests = new ArrayList<>();
}
