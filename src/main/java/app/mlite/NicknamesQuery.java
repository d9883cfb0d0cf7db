/*
 * Describes the nicknames query for one thread. It keeps the thread key and returns fixed query
 * and Msys names.
 */
package app.mlite;

public final class NicknamesQuery extends DaoFactory {
    public final String threadKey;

    public NicknamesQuery(String str) {
        this.threadKey = str;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_nicknames_query"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteNicknamesQueryMsys";
    }
}
