/*
 * Immutable holder for a response payload buffer together with its query key, id and
 * DatabaseSession. The buffer is stored as passed, so its position and contents remain shared with
 * the caller.
 */
package app.mlite;

import java.nio.ByteBuffer;

public final class GraphQLResponseData {

    public final ByteBuffer data;
    public final String queryKey;
    public final String id;
    public final DatabaseSession session;

    public GraphQLResponseData(ByteBuffer data, String queryKey,
                               String id, DatabaseSession session) {
        this.data = data;
        this.queryKey = queryKey;
        this.id = id;
        this.session = session;
    }
}
