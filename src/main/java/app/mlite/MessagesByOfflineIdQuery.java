/*
 * Describes a lookup of messages by offline id. The constructor takes the offline id first and the
 * thread key second, which are easy to swap by mistake.
 */
package app.mlite;

public final class MessagesByOfflineIdQuery extends DaoFactory {
    public final String offlineId;
    public final String threadKey;

    public MessagesByOfflineIdQuery(String str, String str2) {
        this.offlineId = str;
        this.threadKey = str2;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_messages_by_offline_id_query"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteMessagesByOfflineIdQueryMsys";
    }
}
