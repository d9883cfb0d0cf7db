/*
 * Tracks one search section through loading, loaded and presented, logging each step to the
 * default SearchFunnelLogger. Each mark method moves the state only from its expected predecessor
 * and is ignored in any other state. markPending jumps from idle straight to awaiting presentation
 * without logging. All methods are synchronized, so transitions from different threads don't
 * interleave.
 */
package app.mlite;

public final class SectionResultsTimer {
    // 0 = idle, 1 = loading, 2 = loaded and awaiting presentation
    public int state;
    public final String sectionName;
    public int resultCount;

    public SectionResultsTimer(String sectionName) {
        this.state = 0;
        this.resultCount = 0;
        this.sectionName = sectionName;
    }

    public final synchronized void reset() {
        this.state = 0;
        this.resultCount = 0;
    }

    public final synchronized void markLoading(long timestamp) {
        if (this.state == 0) {
            this.state = 1;
            SearchFunnelLogger logger = SearchFunnelLogger.defaultLogger;
            // The state still advances when no session is active; only the log is skipped.
            if (logger.sessionActive) {
                SearchFunnelLogger.logSectionEvent(logger, "section_results_loading", this.sectionName, -1, timestamp);
            }
        }
    }

    public final synchronized void markLoaded(int resultCount, long timestamp) {
        if (this.state == 1) {
            this.state = 2;
            this.resultCount = resultCount;
            SearchFunnelLogger logger = SearchFunnelLogger.defaultLogger;
            if (logger.sessionActive) {
                SearchFunnelLogger.logSectionEvent(logger, "section_results_loaded", this.sectionName, resultCount, timestamp);
            }
        }
    }

    public final synchronized void markPending() {
        if (this.state == 0) {
            this.state = 2;
        }
    }

    /**
     * Example: markLoading(t1), markLoaded(5, t2), markPresented(t3) logs three events, and the
     * last carries results_count 5. resultCount is set to zero only by reset and the constructor.
     */
    public final synchronized void markPresented(long timestamp) {
        if (this.state == 2) {
            this.state = 0;
            SearchFunnelLogger logger = SearchFunnelLogger.defaultLogger;
            if (logger.sessionActive) {
                SearchFunnelLogger.logSectionEvent(logger, "section_results_presented", this.sectionName, this.resultCount, timestamp);
            }
        }
    }
}
