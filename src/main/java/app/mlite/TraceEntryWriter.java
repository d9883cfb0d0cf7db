package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the trace entries written for one provider. Each entry gets the next id, which later
 * entries name as their parent.
 */
public final class TraceEntryWriter {
    /** One written entry: its type, parent id (or call id), marker, value and text. */
    public static final class Entry {
        public final int id;
        public final int type;
        public final int parent;
        public final int marker;
        public final long arg;
        public final String text;

        Entry(int id, int type, int parent, int marker, long arg, String text) {
            this.id = id;
            this.type = type;
            this.parent = parent;
            this.marker = marker;
            this.arg = arg;
            this.text = text;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    /** Writes an entry of the given type with a call id and marker; returns the new entry's id. */
    public synchronized int writeEntry(int type, int callId, int marker, long arg) {
        int id = entries.size() + 1;
        entries.add(new Entry(id, type, callId, marker, arg, null));
        return id;
    }

    /** Writes a string entry attached to the entry {@code parent}; returns the new entry's id. */
    public synchronized int writeStringEntry(int type, int parent, String value) {
        int id = entries.size() + 1;
        entries.add(new Entry(id, type, parent, 0, 0L, value));
        return id;
    }

    public synchronized List<Entry> entries() {
        return new ArrayList<>(entries);
    }
}
