package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Threads whose seen heads wait to be precomputed: pairs of (thread key, message id), written in
 * one batch by the writer.
 */
public final class SeenHeadsPrecomputeQueue {
    /** Writes the precomputed seen heads of one thread inside the batch's transaction. */
    public interface Writer {
        void write(DeltaTransactionContext context, ThreadKey threadKey, String messageId);
    }

    public final Set pending = new LinkedHashSet();
    public final Writer writer;

    public SeenHeadsPrecomputeQueue(Writer writer) {
        this.writer = writer;
    }
}
