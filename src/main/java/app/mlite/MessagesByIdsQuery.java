/*
 * Describes a lookup of messages by ids within a thread. idList is typed Object, so any value is
 * accepted, and the thread key comes second.
 */
package app.mlite;

public final class MessagesByIdsQuery extends DaoFactory {
    public final Object idList;
    public final String threadKey;

    public MessagesByIdsQuery(Object obj, String str) {
        this.idList = obj;
        this.threadKey = str;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_messages_by_ids_query"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteMessagesByIdsQueryMsys";
    }
}
