package app.mlite;

import android.content.Context;

import com.facebook.rsys.client.CallClient;
import com.facebook.rsys.litecamera.LiteCameraProxy;
import com.ralteria.mlite.rtc.rsys.proxies.view.MLiteViewProxy;
import com.ralteria.mlite.rtc.rsys.rsysclient.RsysClient;

/**
 * The call engine of the signed-in user with the app's proxies around it: video rendering, the
 * camera, the model handler, the signaling client and the transport that sends the engine's
 * signaling on the live connection. Created by RsysManager.
 */
public final class MLiteRsys {
    public static volatile MLiteRsys instance;
    /** The rsys worker's handler, set once the worker has started. */
    public static volatile RsysHandlerHolder handlerHolder;

    public final MLiteVideoRenderProxy videoRender = new MLiteVideoRenderProxy();
    public final LiteCameraProxy cameraProxy = new LiteCameraProxy();
    /** The view proxy: the engine reports each call's view model to it. */
    public final MLiteViewProxy core;
    public final CallClient engine;
    public final RsysClient signaling;

    public MLiteRsys(Context context, String userId) {
        AppModelUpdateHandler handler = new AppModelUpdateHandler(context);
        this.core = new MLiteViewProxy(handler);
        // The call bus keeps the engine's models from here on, so a call screen opened later shows the call's state.
        CallManager.getInstance();
        this.engine = new CallClient(userId, new RsysModelPublisher(handler), core, LogPersistenceHolder.getProxy(),
                new MLiteTransportSender());
        this.signaling = new RsysEngineClient(engine);
        cameraProxy.surfaceHolder.set(new CameraSurfaceHolder());
    }

    public static MLiteRsys getRsys() {
        return Preconditions.checkNotNull(instance, "MLiteRsys must be initialized");
    }
}
