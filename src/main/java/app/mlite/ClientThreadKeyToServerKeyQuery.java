/*
 * Query descriptor that keeps a client-side thread key and gives the DaoFactory base a fixed query
 * parameter and query name.
 */
package app.mlite;

public final class ClientThreadKeyToServerKeyQuery extends DaoFactory {
    /**
     * Unlike the other query descriptors here, this one holds its key as a long rather than a
     * String.
     */
    public final long threadKey;

    public ClientThreadKeyToServerKeyQuery(long threadKey) {
        this.threadKey = threadKey;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_client_thread_key_to_server_thread_key_query"};
    }

    @Override
    public String getQueryName() {
        return "AndroidMliteClientThreadKeyToServerThreadKeyQueryMsys";
    }
}
