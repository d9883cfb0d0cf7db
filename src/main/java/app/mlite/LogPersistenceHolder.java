package app.mlite;

import com.facebook.rsys.log.gen.CallSummaryInfo;
import com.facebook.rsys.log.gen.LogPersistenceProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's keeper of call summaries: the latest summary of each call, by local call id, until it
 * is sent.
 */
public final class LogPersistenceHolder extends LogPersistenceProxy {
    private static LogPersistenceHolder instance;

    public final Map<String, CallSummaryInfo> summaries = new ConcurrentHashMap<>();

    private static PendingCallLogStore pendingStore;

    /** The call logs saved by an earlier run and not yet sent. */
    public static synchronized PendingCallLogStore getInstance() {
        if (pendingStore == null) {
            pendingStore = new PendingCallLogStore(SharedPrefsProvider.getInstance());
        }
        return pendingStore;
    }

    public static synchronized LogPersistenceProxy getProxy() {
        if (instance == null) {
            instance = new LogPersistenceHolder();
        }
        return instance;
    }

    @Override
    public void writeCallSummaryLog(CallSummaryInfo info, String localCallId) {
        summaries.put(localCallId, info);
    }
}
