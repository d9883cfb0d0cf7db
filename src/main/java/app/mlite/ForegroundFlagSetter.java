package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Whether the app is in the foreground. Activities count themselves in on start and out on stop;
 * when the last one stops the app counts as in the background 5 s later (backgroundRunnable).
 * States: 1 foreground, 2 background, 0 not known yet. The names INSTANCE, instance, flag and
 * state are the same object, and observable is the app-state store.
 */
public final class ForegroundFlagSetter {
    public static final ForegroundFlagSetter INSTANCE = new ForegroundFlagSetter();
    public static final ForegroundFlagSetter instance = INSTANCE;
    public static final ForegroundFlagSetter flag = INSTANCE;
    public static final ForegroundFlagSetter state = INSTANCE;

    /** Activities started and not yet stopped. */
    public static final AtomicInteger foregroundCount = new AtomicInteger();
    /** When the app last came to the foreground (ms since the epoch). */
    public static final AtomicLong foregroundSince = new AtomicLong();
    public static volatile int appState;
    public static volatile int uiState;
    public static final IntValueStore appStateStore = new IntValueStore();
    public static final IntValueStore uiStateStore = new IntValueStore();
    public static final IntValueStore observable = appStateStore;
    /** Runs the app's foreground and background hooks each time the app state changes. */
    public static final ForegroundStateObservable stateObservable = new ForegroundStateObservable(false);

    static {
        appStateStore.registerObserver(stateObservable::setForegroundState);
    }
    private static volatile boolean foreground;

    /** Marks the app as in the background once no activity came back in the meantime. */
    public static final Runnable backgroundRunnable = () -> {
        if (foregroundCount.get() <= 0) {
            appState = 2;
            appStateStore.update(2);
            uiState = 2;
            uiStateStore.update(2);
        }
    };

    private ForegroundFlagSetter() {
    }

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isEnabled() {
        return foreground;
    }

    /** Whether the app state is 1 (foreground), as observable reports it. */
    public boolean isActive() {
        return appState == 1;
    }
}
