/*
 * Describes the query that maps a server thread key to a client thread key. It keeps only the
 * server key.
 */
package app.mlite;

public final class ServerThreadKeyToClientKeyQuery extends DaoFactory {
    public final String serverThreadKey;

    public ServerThreadKeyToClientKeyQuery(String str) {
        this.serverThreadKey = str;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_server_thread_key_to_client_thread_key_query"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteServerThreadKeyToClientThreadKeyQueryMsys";
    }
}
