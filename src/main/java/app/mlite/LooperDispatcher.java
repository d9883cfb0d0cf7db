/*
 * Pairs a handler holder with a looper; a shared instance bound to the main looper is built when
 * the class loads.
 */
package app.mlite;

import android.os.Looper;

public final class LooperDispatcher {
    public static final LooperDispatcher MAIN;
    public final HandlerHolder handlerHolder;
    public final Looper looper;

    static {
        // Loading this class reads the main looper and creates the default holder once for all
        // uses of MAIN.
        DefaultHandlerHolder defaultHolder = new DefaultHandlerHolder();
        Looper mainLooper = Looper.getMainLooper();
        MAIN = new LooperDispatcher(defaultHolder, mainLooper);
    }

    public LooperDispatcher(HandlerHolder holder, Looper looper) {
        this.handlerHolder = holder;
        this.looper = looper;
    }
}
