package app.mlite;

import android.util.LongSparseArray;

import java.util.ArrayList;

/**
 * The thread's file rows by file id (id to row position), the ids shown (keys) and the ids
 * waiting for their row (pendingKeys).
 */
public final class FileIndex {
    public final LongSparseArray<Integer> longMap = new LongSparseArray<>();
    public final ArrayList<Long> keys = new ArrayList<>();
    public final ArrayList<Long> pendingKeys = new ArrayList<>();
    public FileRowApi fileRow;
}
