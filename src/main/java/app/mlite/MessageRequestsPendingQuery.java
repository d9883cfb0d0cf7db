/*
 * Names the pending message-requests query. It takes no parameters and returns fixed query and
 * Msys names.
 */
package app.mlite;

public final class MessageRequestsPendingQuery extends DaoFactory {
    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_message_requests_pending_query"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteMessageRequestsPendingQueryMsys";
    }
}
