/*
 * Describes the thread-details query. The constructor order is the thread id, a second long id and
 * then the includeDetails flag, and the overrides return fixed names.
 */
package app.mlite;

public final class ThreadDetailsByThreadKeyQuery extends DaoFactory {
    public final long otherId;
    public final long threadId;
    public final boolean includeDetails;

    public ThreadDetailsByThreadKeyQuery(long j, long j2, boolean z) {
        this.threadId = j;
        this.otherId = j2;
        this.includeDetails = z;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_thread_details_by_thread_key"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteThreadDetailsByThreadKeyMsys";
    }
}
