/*
 * Handles a click by logging it, then hands the stored context, fragment manager, dispatcher,
 * thread id, call type and source to ThreadCallLauncher. Every field is set once, in the
 * constructor.
 */
package app.mlite;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Starts a call (voice: type 1, video: type 2) with the thread from its settings. */
public class CallClickListener implements View.OnClickListener {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ActionDispatcher dispatcher;
    public final ThreadKey threadKey;
    private final int callType;
    private final String source;

    /**
     * The constructor is protected, so each subclass fixes the callType and source for its own
     * button.
     */
    protected CallClickListener(Context context, FragmentManager fragmentManager, ActionDispatcher dispatcher,
            ThreadKey threadKey, int callType, String source) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.dispatcher = dispatcher;
        this.threadKey = threadKey;
        this.callType = callType;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        // Only the thread's id from threadKey is passed on, and it is read at click time.
        ThreadCallLauncher.launch(context, fragmentManager, dispatcher, threadKey.getId(), callType, source);
    }
}
