/*
 * Describes the secure thread-details query. The constructor takes the thread key first and the
 * thread name second, and the overrides return fixed names.
 */
package app.mlite;

public final class SecureThreadDetailsByThreadKeyQuery extends DaoFactory {
    public final String threadKey;
    public final String threadName;

    public SecureThreadDetailsByThreadKeyQuery(String str, String str2) {
        this.threadKey = str;
        this.threadName = str2;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_secure_thread_details_by_thread_key"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteSecureThreadDetailsByThreadKeyMsys";
    }
}
