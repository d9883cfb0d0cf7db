package app.mlite;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Who is typing to the viewer now, as the typing-status sync reports it, and the listeners that
 * get a {@link TypingStatusEvent} for each change.
 */
public final class TypingStatusState {
    public final UserList typingUsers = new UserList();
    public final CopyOnWriteArrayList<EventListener> listenerRegistry = new CopyOnWriteArrayList<>();

    /** Records that the user started or stopped typing and tells the listeners when it changed. */
    public void setTyping(long userId, boolean typing) {
        boolean changed;
        synchronized (typingUsers) {
            changed = typing ? !typingUsers.contains(userId) && typingUsers.add(userId)
                    : typingUsers.remove(Long.valueOf(userId));
        }
        if (changed) {
            TypingStatusEvent event = new TypingStatusEvent(userId, typing);
            for (EventListener listener : listenerRegistry) {
                listener.onEvent(event);
            }
        }
    }
}
