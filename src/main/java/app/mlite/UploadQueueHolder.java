/*
 * Mutable pair of an untyped deque of pending items and the current batch.
 */
package app.mlite;

import java.util.ArrayDeque;

public final class UploadQueueHolder {
    public ArrayDeque queue;
    public UploadBatch current;
}
