package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A mailbox task that runs one stored query with its named parameters and completes the future.
 */
public class MailboxQueryTask implements Runnable {
    public final MailboxApi api;
    public final MailboxFutureImpl future;
    public final String queryName;
    public final Map<String, Object> params;

    public MailboxQueryTask(MailboxApi api, MailboxFutureImpl future, String queryName, Map<String, Object> params) {
        this.api = api;
        this.future = future;
        this.queryName = queryName;
        this.params = params;
    }

    /** The parameters from alternating names and values. */
    public static Map<String, Object> params(Object... namesAndValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            params.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    @Override
    public void run() {
        api.runStoredQuery(future, queryName, params);
    }
}
