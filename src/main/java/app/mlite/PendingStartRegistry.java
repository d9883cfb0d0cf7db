package app.mlite;

import java.util.ArrayList;

/**
 * The launches queued before their activities start; an activity's pre-create takes out the first
 * entry whose intent matches its own.
 */
public final class PendingStartRegistry {
    public static final PendingStartRegistry INSTANCE = new PendingStartRegistry();

    public final ArrayList pending = new ArrayList();
}
