package app.mlite;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The thread rows of a thread list. Each load also records the position of every thread row by
 * its thread name, which the click logging reads.
 */
public class ThreadListController extends RecipientAdapter {
    /** The position of each loaded thread row, by thread name. */
    public final Map<String, Integer> threads = new HashMap<>();
    /** Threads whose impression waits to be logged; null while none are tracked. */
    public Set<String> queue;
    /** Receives the list's loads. */
    public final CursorCallback cursorCallback = this;

    public ThreadListController(Context context, int layoutId, int itemVariable, MessageClickListener clickListener) {
        super(context, layoutId, itemVariable, clickListener);
    }

    @Override
    public void onLoadFinished(Object result) {
        super.onLoadFinished(result);
        threads.clear();
        if (rows instanceof TimedRow) {
            TimedRow row = (TimedRow) rows;
            for (int i = 0; row.moveToPosition(i); i++) {
                threads.put(row.getThreadName(), i);
            }
        }
    }
}
