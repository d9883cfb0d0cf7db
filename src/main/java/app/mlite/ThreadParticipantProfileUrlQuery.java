/*
 * Describes the thread participant and profile URL query. It keeps a thread id and an
 * includeProfileUrl flag, and returns fixed names.
 */
package app.mlite;

public final class ThreadParticipantProfileUrlQuery extends DaoFactory {
    public final boolean includeProfileUrl;
    public final long threadId;

    public ThreadParticipantProfileUrlQuery(long j, boolean z) {
        this.threadId = j;
        this.includeProfileUrl = z;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_thread_participant_and_profile_url"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteThreadParticipantAndProfileUrlMsys";
    }
}
