package app.mlite;

import android.content.Context;

import com.facebook.rsys.client.CallClient;

/** Decides what call actions from outside the call screen (notification buttons) may do. */
public final class CallCoordinator {
    public final Context context;
    public final TraceSection tracer = new TraceSection();

    public CallCoordinator(Context context) {
        this.context = context;
    }

    /** True while an incoming call is waiting to be answered. */
    public static boolean canAnswer(CallCoordinator coordinator) {
        RsysManager.getInstance();
        MLiteRsys rsys = MLiteRsys.instance;
        return rsys != null && rsys.engine.getCall().state == CallClient.STATE_INCOMING;
    }
}
