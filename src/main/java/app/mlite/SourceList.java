package app.mlite;

import java.util.ArrayList;

/** The adapters that a MediatorSource shows one after the other, in list order. */
public final class SourceList extends ArrayList<ListAdapterBase> {
    public SourceList(int capacity) {
        super(capacity);
    }
}
