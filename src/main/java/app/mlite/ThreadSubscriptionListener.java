/*
 * Keeps the thread list adapter's set of typing thread ids in step with typing status events, and
 * redraws the typing dots only when that set actually changes. Events of any other kind are
 * ignored. This listener touches the set only on the main thread: a call already on it updates at
 * once, and a call from any other thread posts the same update to the main looper.
 */
package app.mlite;

import android.os.Handler;
import android.os.Looper;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.Set;

/**
 * Marks or unmarks the one-to-one thread of a user who starts or stops typing, on the main
 * thread, and redraws the typing dots.
 */
public final class ThreadSubscriptionListener implements TypingListener {
    /**
     * One handler bound to the main looper, shared by every instance, used to hop off background
     * threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final ThreadSubscriptionHelper helper;

    public ThreadSubscriptionListener(ThreadSubscriptionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onEvent(Event event) {
        if (!(event instanceof TypingStatusEvent)) {
            return;
        }
        TypingStatusEvent typingEvent = (TypingStatusEvent) event;
        // The key is built from the typing user's id under the one-to-one prefix, so a typing
        // event for user 42 marks that user's one-to-one thread and never a group thread.
        String threadId = ThreadKey.create("ONE_TO_ONE:", Long.toString(typingEvent.userId)).key;
        Runnable update = () -> {
            // The adapter is read when the update runs, not when the event arrives, so a posted
            // update sees whatever adapter the helper holds by then.
            ThreadListRecyclerAdapter adapter = helper.adapter;
            Set<String> typingThreadIds = adapter.typingThreadIds;
            // add and remove report whether the set changed, so a second "typing" or "stopped"
            // event for the same thread causes no redraw.
            boolean changed = typingEvent.typing ? typingThreadIds.add(threadId) : typingThreadIds.remove(threadId);
            if (changed) {
                adapter.refreshTyping();
            }
        };
        // On the main thread the update runs synchronously and is visible before onEvent returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            update.run();
        } else {
            MAIN.post(update);
        }
    }
}
