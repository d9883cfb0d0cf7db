package app.mlite;

import java.util.ArrayList;

/**
 * Reads the reactions of a message: each entry holds the reaction (field 0) and the person who
 * gave it (field 1, a table whose field 0 is the id).
 */
public final class ReactionParser {
    /** The reactions of one message, as {actor id, reaction} pairs. */
    public static final class Reactions {
        public final String messageId;
        public final ArrayList<String[]> entries = new ArrayList<>();

        Reactions(String messageId) {
            this.messageId = messageId;
        }
    }

    private ReactionParser() {
    }

    public static Reactions parse(FlatBufferVector vector, String messageId) {
        Reactions reactions = new Reactions(messageId);
        DeltaIterator iterator = vector.entries();
        while (iterator.hasNext()) {
            DeltaCursorEntry entry = iterator.nextEntry();
            String reaction = entry.notification.getString(entry.position, 0);
            String actorId = entry.notification.getString(entry.notification.getInt(entry.position, 1), 0);
            if (reaction != null && actorId != null) {
                reactions.entries.add(new String[]{actorId, reaction});
            }
        }
        return reactions;
    }
}
