/*
 * Static state for typing-topic subscriptions: a flag seeded from the foreground setter, an
 * observer that updates it, and a background handler thread that runs the refresh task.
 * TypingStateObserver writes the flag and posts the task while holding this class's lock.
 */
package app.mlite;

import android.os.Handler;
import android.os.HandlerThread;

import com.ralteria.mlite.typingstatus.plugins.mqtttypingstatus.mqtttypingmanager.TypingTopicSubscriptionController$1;

public final class TypingTopicSubscriptions {
    public static final Handler handler;
    public static final IntValueObserver observer = new TypingStateObserver();
    public static boolean subscribed;
    public static final Runnable refreshTask;

    static {
        // The begin and end trace calls bracket the observer registration and handler thread
        // startup.
        LacrimaTrace.begin("TypingTopicSubscriptionController.init", -581721108);
        ForegroundFlagSetter foregroundFlagSetter = ForegroundFlagSetter.INSTANCE;
        ForegroundFlagSetter.observable.registerObserver(observer);
        // The flag starts from the setter's current state, so it is correct before any change is
        // reported.
        subscribed = foregroundFlagSetter.isActive();
        // A dedicated thread keeps refresh work off the caller's thread; it is started once and
        // never stopped here.
        HandlerThread handlerThread = new HandlerThread("mqtt-typing-subscriptions");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        LacrimaTrace.end(281285675);
        refreshTask = new TypingTopicSubscriptionController$1();
    }
}
