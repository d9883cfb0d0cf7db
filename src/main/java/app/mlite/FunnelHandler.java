package app.mlite;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Tells the funnel logger, on the main thread, that the app went to the background (message 6). */
public final class FunnelHandler extends Handler {
    public static final int MSG_APP_BACKGROUNDED = 6;
    public final FunnelLogger funnelLogger;

    public FunnelHandler(FunnelLogger funnelLogger) {
        super(Looper.getMainLooper());
        this.funnelLogger = funnelLogger;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_APP_BACKGROUNDED) {
            funnelLogger.endAll("app_backgrounded");
        }
    }
}
