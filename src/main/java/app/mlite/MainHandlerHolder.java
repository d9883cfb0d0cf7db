/*
 * Shares one handler on the main looper and a ready flag that any thread can see.
 */
package app.mlite;

import android.os.Looper;

final public class MainHandlerHolder {
    public static final MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
    public static volatile boolean ready;
}
