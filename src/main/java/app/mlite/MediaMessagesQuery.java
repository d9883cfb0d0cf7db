/*
 * Describes the media-messages query for one thread. It keeps the thread key and returns fixed
 * query and Msys names.
 */
package app.mlite;

public final class MediaMessagesQuery extends DaoFactory {
    public final String threadKey;

    public MediaMessagesQuery(String str) {
        this.threadKey = str;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_media_messages"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteMediaMessagesMsys";
    }
}
