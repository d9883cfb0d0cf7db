/*
 * Names the message-requests 'other' query. It takes no parameters and returns fixed query and
 * Msys names.
 */
package app.mlite;

public final class MessageRequestsOtherQuery extends DaoFactory {
    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_message_requests_other_query"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteMessageRequestsOtherQueryMsys";
    }
}
