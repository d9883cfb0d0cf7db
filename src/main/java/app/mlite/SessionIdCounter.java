package app.mlite;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

/** The id of this process's power-stats instance, and the sequence number of its reports. */
public final class SessionIdCounter {
    private static final SessionIdCounter instance = new SessionIdCounter();

    public final long sessionId = new Random().nextLong();
    public final AtomicLong sequence = new AtomicLong();

    public static SessionIdCounter getInstance() {
        return instance;
    }
}
