package app.mlite;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The media sends of this process by id, and the listeners told of each change of state. */
public final class MediaSendStore {
    /** Told on the thread that made the change. */
    public interface Listener {
        void onStateChanged(MediaSendRecord record);
    }

    private final Map<String, MediaSendRecord> records = new LinkedHashMap<>();
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public synchronized void add(MediaSendRecord record) {
        this.records.put(record.id, record);
    }

    public synchronized MediaSendRecord get(String id) {
        return this.records.get(id);
    }

    /** The sends of a conversation, oldest first. */
    public synchronized List<MediaSendRecord> forThread(String threadKey) {
        List<MediaSendRecord> result = new ArrayList<>();
        for (MediaSendRecord record : this.records.values()) {
            if (record.threadKey.equals(threadKey)) {
                result.add(record);
            }
        }
        return result;
    }

    public void setState(MediaSendRecord record, int state) {
        record.state = state;
        for (Listener listener : this.listeners) {
            listener.onStateChanged(record);
        }
    }
}
