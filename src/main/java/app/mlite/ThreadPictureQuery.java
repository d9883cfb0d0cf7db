/*
 * Describes the thread-picture query. It keeps a thread id and a withFallback flag, and returns
 * fixed query and Msys names.
 */
package app.mlite;

public final class ThreadPictureQuery extends DaoFactory {
    public final long threadId;
    public final boolean withFallback;

    public ThreadPictureQuery(long j, boolean z) {
        this.threadId = j;
        this.withFallback = z;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_thread_picture"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteThreadPictureMsys";
    }
}
