/*
 * convertList is static and does not use the executor held by instances. Each message's fields are
 * assigned into a new LocalMessage, and the two nested lists are rebuilt element by element.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies a list of ServerMessage into a list of LocalMessage, including the nested reaction and
 * attachment lists. A null list stays null.
 */
public final class MessageListConverter {

    public final StartupListenerProvider executor;

    public MessageListConverter(StartupListenerProvider executor) {
        this.executor = executor;
    }

    public static List convertList(List messages) {
        if (messages == null) {
            return null;
        }
        // Each new list is presized to its source size, so adding elements does not grow it.
        int size = messages.size();
        ArrayList result = new ArrayList(size);
        for (Object m : messages) {
            // Every element must be a ServerMessage. Because the lists are raw types, a wrong
            // element fails here with ClassCastException rather than at compile time.
            ServerMessage m2 = (ServerMessage) m;
            LocalMessage lm = new LocalMessage();
            lm.messageId = m2.messageId;
            lm.timestamp = m2.timestamp;
            lm.senderId = m2.senderId;
            lm.text = m2.text;
            lm.status = m2.status;
            lm.type = m2.type;
            lm.flags = m2.flags;
            List reactions = m2.reactions;
            ArrayList lReactions;
            // A null reactions list stays null, while an empty one becomes a new empty list.
            // Example: two messages, the first with one reaction and null attachments, give two
            // LocalMessages. The first holds a one-element reaction list and null attachments.
            if (reactions == null) {
                lReactions = null;
            } else {
                int rSize = reactions.size();
                lReactions = new ArrayList(rSize);
                for (Object r : reactions) {
                    ServerReaction r2 = (ServerReaction) r;
                    LocalReaction lr = new LocalReaction();
                    // Only the emoji is carried over from each reaction.
                    lr.emoji = r2.emoji;
                    lReactions.add(lr);
                }
            }
            lm.reactions = lReactions;
            List attachments = m2.attachments;
            ArrayList lAttachments;
            if (attachments == null) {
                lAttachments = null;
            } else {
                int aSize = attachments.size();
                lAttachments = new ArrayList(aSize);
                for (Object a : attachments) {
                    ServerAttachment a2 = (ServerAttachment) a;
                    LocalAttachment la = new LocalAttachment();
                    // Only the url is carried over from each attachment.
                    la.url = a2.url;
                    lAttachments.add(la);
                }
            }
            lm.attachments = lAttachments;
            result.add(lm);
        }
        return result;
    }
}
