/*
 * Names the last-message-event-timestamp query. It takes no parameters and returns fixed query and
 * Msys names.
 */
package app.mlite;

public final class LastMessageEventTimestampQuery extends DaoFactory {
    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_last_message_event_timestamp_query"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteLastMessageEventTimestampQueryMsys";
    }
}
