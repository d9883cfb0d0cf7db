/*
 * Process-wide call controller, created lazily, that owns a dedicated handler thread and the
 * RsysCallHandler posting call actions to it. Construction registers the session store and audio
 * session listeners on the main event bus, starts the thread, and picks an event dispatcher by API
 * level.
 */
package app.mlite;

import android.content.Context;
import android.os.Build;
import android.os.HandlerThread;

public final class RsysCallController {
    public static RsysCallController instance;

    public final SessionStore sessionStore;
    public final RsysCallHandler handler;
    public final AudioSession audioSession;
    public final CallEventDispatcher eventDispatcher;
    public volatile AppModel appModel;
    /** The model of a call the app has started, until the engine reports on it. */
    public volatile CallInfo callModel;

    public RsysCallController() {
        this.sessionStore = new SessionStore();
        EventBus.mainHandler.register(sessionStore.listener);
        this.audioSession = new AudioSession();
        EventBus.mainHandler.register(audioSession.listener);
        HandlerThread thread = new HandlerThread("RsysCallController");
        thread.start();
        handler = new RsysCallHandler(this, thread.getLooper());
        // Message 15 is queued before the constructor returns, so it is ahead of any message
        // callers send through the returned instance.
        handler.obtainMessage(15).sendToTarget();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            eventDispatcher = new LegacyEventDispatcher();
        } else {
            eventDispatcher = new ModernEventDispatcher();
        }
    }

    public static synchronized RsysCallController getInstance() {
        if (instance == null) {
            instance = new RsysCallController();
        }
        return instance;
    }

    /** Whether the call controller has started (its rsys worker runs). */
    public static synchronized boolean isActive() {
        return instance != null;
    }

    /**
     * A null callId, or one equal to the current model's id, opens the call screen. A different
     * id, or any non-null id while appModel is null, shows a toast instead; for example, model "a"
     * with callId "b" gives the toast.
     */
    public final void handleCallEnd(String callId) {
        if (callId == null || (appModel != null && appModel.callId.equals(callId))) {
            Context context = AppContextProvider.getContext();
            ActivityLauncherRegistry.instance.getLauncher().launch(
                    CallIntentFactory.create(context), context);
        } else {
            ToastHelper.show(2131820674);
        }
    }
}
