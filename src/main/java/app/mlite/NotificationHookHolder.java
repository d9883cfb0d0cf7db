package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** The tasks that run once a database session has committed. */
public final class NotificationHookHolder {
    public final List<Runnable> tasks = new ArrayList<>();
}
