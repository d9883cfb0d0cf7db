/*
 * Records a search session as a funnel. startSession opens it with a fresh UUID, logResultClicked
 * and logSectionEvent add events, and endSession closes it. Every event goes through the one
 * static funnel definition. defaultLogger is the shared instance that SectionResultsTimer writes
 * to. The sessionActive, sessionId, totalSearchAttempts and searchTerms fields hold the session
 * state that the events read.
 */
package app.mlite;

import android.text.TextUtils;

import java.util.UUID;

public final class SearchFunnelLogger {
    public static final FunnelDefinition funnelConfig;
    public static final SearchFunnelLogger defaultLogger;
    public final FunnelLogger eventLogger;
    public String searchTerms;
    public String sessionId;
    public boolean sessionActive;
    public int totalSearchAttempts;

    static {
        // The funnel timeout is set to 600 with keepAlive on, and every logEvent call uses this
        // definition.
        FunnelDefinitionImpl config = new FunnelDefinitionImpl("MESSENGER_SEARCH_SESSION_FUNNEL");
        config.timeout = 600;
        config.keepAlive = true;
        funnelConfig = config;
        defaultLogger = new SearchFunnelLogger(FunnelLoggerFactory.instance);
    }

    public SearchFunnelLogger(FunnelLogger eventLogger) {
        this.eventLogger = eventLogger;
    }

    public static void logEvent(SearchFunnelLogger logger, String action, EventData data) {
        logger.eventLogger.log(funnelConfig, action, data);
    }

    public final void startSession(String surface) {
        this.sessionActive = true;
        this.totalSearchAttempts = 0;
        this.sessionId = UUID.randomUUID().toString();
        this.eventLogger.startFunnel(funnelConfig);
        EventData data = new EventData();
        data.putString("surface", surface);
        logEvent(this, "search_session_started_by_user", data);
    }

    public final void endSession() {
        // Ending without an active session only warns; the event is still logged and the state is
        // still cleared.
        if (!this.sessionActive) {
            Logger.warn("SearchFunnelLogger", "Attempting to end a search session while one hasn't been started!");
        }
        EventData data = new EventData();
        data.putString("session_id", this.sessionId);
        logEvent(this, "search_session_ended", data);
        this.eventLogger.endFunnel(funnelConfig);
        this.sessionActive = false;
        // Attempts become -1 and the id becomes null until the next startSession.
        this.totalSearchAttempts = -1;
        this.sessionId = null;
    }

    public final void logResultClicked(String itemType, String itemId, String sectionName, int itemIndex) {
        if (!this.sessionActive) {
            Logger.warn("SearchFunnelLogger", "Logging clicked search result item without being in a session!");
        }
        EventData data = new EventData();
        data.putInt("total_search_attempts", this.totalSearchAttempts);
        data.putString("section_name", sectionName);
        // Result type, index and id are sent only when itemType is non-null. The section name and
        // attempt count are always sent.
        if (itemType != null) {
            data.putString("result_type", itemType);
            data.putInt("result_index", itemIndex);
            data.putString("result_id", itemId);
        }
        String searchTerm = this.searchTerms;
        if (!TextUtils.isEmpty(searchTerm)) {
            data.putString("search_terms", searchTerm);
        }
        logEvent(this, "search_session_picked_item", data);
        // The attempt count restarts at zero after each picked result.
        this.totalSearchAttempts = 0;
    }

    public static void logSectionEvent(SearchFunnelLogger logger, String action, String sectionName, int resultCount, long timestamp) {
        EventData data = new EventData();
        data.putString("section_name", sectionName);
        String searchTerms = logger.searchTerms;
        if (!TextUtils.isEmpty(searchTerms)) {
            data.putString("search_terms", searchTerms);
        }
        synchronized (data) {
            data.values.put("timestamp", timestamp);
        }
        // -1 means there is no count. SectionResultsTimer's loading event passes -1 so that
        // results_count is left out.
        if (resultCount != -1) {
            data.putInt("results_count", resultCount);
        }
        logEvent(logger, action, data);
    }
}
