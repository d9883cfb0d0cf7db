package app.mlite;

import java.util.ArrayList;

/** One queued log line; used items go back to a small pool (guarded by the class lock). */
public final class PooledLogItem {
    public static final ArrayList pool = new ArrayList();

    public int level = -1;
    public String tag;
    public String message;
}
