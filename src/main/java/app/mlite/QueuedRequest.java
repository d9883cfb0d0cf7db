package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** A request waiting in a RequestQueue, with the cancellers that can take it out. */
public final class QueuedRequest {
    public final List<Cancellable> cancellables = new ArrayList<>();
}
