package app.mlite;

import java.nio.ByteBuffer;

public final class GraphQLResponseData {

    public final ByteBuffer buffer;
    public final String contentType;
    public final String fileName;
    public final DatabaseSession metadata;

    /**
     * The arguments are stored as given. The ByteBuffer is shared, not copied, so position changes
     * are seen by every holder.
     */
    public GraphQLResponseData(ByteBuffer buffer, String contentType,
                               String fileName, DatabaseSession metadata) {
        this.buffer = buffer;
        this.contentType = contentType;
        this.fileName = fileName;
        this.metadata = metadata;
    }
}
