package app.mlite;

import java.util.UUID;

/**
 * Makes the ids of new calls: random, so ids of different devices do not collide.
 */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static UUID next() {
        return UUID.randomUUID();
    }
}
