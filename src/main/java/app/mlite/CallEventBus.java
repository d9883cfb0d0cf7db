package app.mlite;

import android.os.Looper;

/** The bus for call events (call model changes); listeners run on the main thread. */
public final class CallEventBus {
    public static final MainHandler instance = new MainHandler(Looper.getMainLooper());
}
