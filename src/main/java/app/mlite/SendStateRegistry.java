package app.mlite;

import java.util.HashMap;
import java.util.Map;

/**
 * The sends of this process that the server has not answered yet, by their current offline
 * threading id. A send is registered when it starts; once the server assigns its own id, the entry
 * moves under that id.
 */
public final class SendStateRegistry {
    private final Map<String, PendingSend> sends = new HashMap<>();

    public synchronized void onSend(PendingSend pendingSend) {
        sends.put(pendingSend.offlineThreadingId, pendingSend);
    }

    /**
     * Moves the send registered under oldId to newId, the id assigned for it in the server's
     * thread; an unknown oldId changes nothing.
     */
    public synchronized void replaceOtid(String oldId, String newId, ServerThreadKey serverKey) {
        PendingSend send = sends.remove(oldId);
        if (send != null) {
            sends.put(newId, send);
        }
    }
}
