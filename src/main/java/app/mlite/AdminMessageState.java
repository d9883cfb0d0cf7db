package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.HashMap;
import java.util.Map;

/** The participants' names (by id) that admin messages show, and the name of a one-to-one thread. */
public final class AdminMessageState {
    public final ThreadKey threadKey;
    public final Map<String, String> names = new HashMap<>();
    public String threadName;

    public AdminMessageState(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }
}
