/*
 * Receives int changes and turns them into a subscribed flag, then schedules a refresh on the
 * subscription handler.
 */
package app.mlite;

public final class TypingStateObserver implements IntValueObserver {
    @Override
    public final void onValueChanged(int i) {
        synchronized (TypingTopicSubscriptions.class) {
            // Only the value 1 means subscribed. Removing the queued refresh before posting keeps
            // at most one pending run, so rapid changes collapse into one refresh.
            TypingTopicSubscriptions.subscribed = i == 1;
            TypingTopicSubscriptions.handler.removeCallbacks(TypingTopicSubscriptions.refreshTask);
            TypingTopicSubscriptions.handler.post(TypingTopicSubscriptions.refreshTask);
        }
    }
}
