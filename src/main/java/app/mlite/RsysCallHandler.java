/*
 * Executes call actions on the controller's worker looper, one per what code from 1 to 15. It
 * forwards each action to the rsys call controller, the video render API, the camera proxy or
 * signaling. Codes 1 to 3 log an error and do nothing when MLiteRsys.instance is null, while codes
 * 10 to 12 enforce it with Preconditions. Code 15 installs this handler in MLiteRsys.handlerHolder
 * and, when rsys exists, posts code 12 to publish the current app model.
 */
package app.mlite;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import com.facebook.rsys.audio.gen.AudioOutput;
import com.facebook.rsys.litecamera.LiteCameraProxy;
import com.facebook.rsys.transport.gen.SignalingMessage;
import com.facebook.rsys.videorender.gen.VideoRenderApi;

import org.webrtc.SurfaceViewRenderer;

public final class RsysCallHandler extends Handler {
    public final RsysCallController controller;

    public RsysCallHandler(RsysCallController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                RsysManager.getInstance();
                if (MLiteRsys.instance != null) {
                    // The Boolean in obj is passed as both arguments of acceptCall.
                    boolean hasCamera = ((Boolean) message.obj);
                    RsysManager.getInstance().getCallController().acceptCall(hasCamera, hasCamera);
                } else {
                    Logger.error("RsysCallController", "answerIncomingCall: rsys not initialized");
                }
                break;
            }
            case 2: {
                RsysManager.getInstance();
                if (MLiteRsys.instance != null) {
                    RsysManager.getInstance().getCallController().declineCall();
                } else {
                    Logger.error("RsysCallController", "declineIncomingCall: rsys not initialized");
                }
                break;
            }
            case 3: {
                RsysManager.getInstance();
                if (MLiteRsys.instance != null) {
                    RsysManager.getInstance().getCallController().endCall();
                } else {
                    Logger.error("RsysCallController", "endCurrentCall: rsys not initialized");
                }
                break;
            }
            case 4:
                RsysManager.getInstance().getCallController().postCallFinished();
                break;
            case 5:
                // For codes 5, 6 and 8 obj must hold a Boolean, and for code 7 an AudioOutput, or
                // the cast fails.
                RsysManager.getInstance().getCallController().handleAppForegrounded((Boolean) message.obj);
                break;
            case 6:
                RsysManager.getInstance().getCallController().setMicrophoneEnabled((Boolean) message.obj);
                break;
            case 7:
                RsysManager.getInstance().getCallController().setAudioOutput((AudioOutput) message.obj);
                break;
            case 8:
                RsysManager.getInstance().getCallController().setCameraEnabled((Boolean) message.obj);
                break;
            case 9:
                RsysManager.getInstance().getCallController().switchCamera();
                break;
            case 10: {
                // Code 10 attaches a participant's video to the renderer and the local camera
                // preview to surfaceView. Both MLiteRsys and its render API must exist, or the
                // precondition check fails.
                RenderRequest renderRequest = (RenderRequest) message.obj;
                RsysManager.getInstance();
                String participantId = renderRequest.participantId;
                SurfaceViewRenderer renderer = renderRequest.renderer;
                MLiteRsys rsys = MLiteRsys.instance;
                Preconditions.checkNotNull(rsys, "MLiteRsys must be initialized");
                VideoRenderApi api = rsys.videoRender.api;
                Preconditions.checkNotNull(api, "VideoRenderProxy setApi must be called");
                api.setRenderTarget(participantId, renderer, 1);
                RsysManager.getInstance();
                SurfaceView surfaceView = renderRequest.surfaceView;
                MLiteRsys rsys2 = MLiteRsys.instance;
                Preconditions.checkNotNull(rsys2, "MLiteRsys must be initialized");
                LiteCameraProxy cameraProxy = rsys2.cameraProxy;
                CameraSurfaceHolder holder = (CameraSurfaceHolder) cameraProxy.surfaceHolder.get();
                holder.surfaceSink.setRenderView(surfaceView);
                cameraProxy.previewView = surfaceView;
                // The preview view is always replaced, but previewSize is set only once. An
                // existing size, or a surface not yet laid out (width or height 0), returns early;
                // for example, a 720x1280 surface with no size stored yields SurfaceSize(720,
                // 1280).
                if (cameraProxy.previewSize != null) {
                    return;
                }
                if (surfaceView.getWidth() <= 0 || surfaceView.getHeight() <= 0) {
                    return;
                }
                SurfaceSize surfaceSize = new SurfaceSize(surfaceView.getWidth(), surfaceView.getHeight());
                cameraProxy.previewSize = surfaceSize;
                break;
            }
            case 11: {
                // Code 11 detaches only the renderer and leaves the camera preview as it is.
                RenderRequest renderRequest2 = (RenderRequest) message.obj;
                RsysManager.getInstance();
                String participantId2 = renderRequest2.participantId;
                SurfaceViewRenderer renderer2 = renderRequest2.renderer;
                MLiteRsys rsys3 = MLiteRsys.instance;
                Preconditions.checkNotNull(rsys3, "MLiteRsys must be initialized");
                VideoRenderApi api2 = rsys3.videoRender.api;
                Preconditions.checkNotNull(api2, "VideoRenderProxy setApi must be called");
                api2.removeRenderTarget(participantId2, renderer2, 1);
                break;
            }
            case 12: {
                RsysManager.getInstance();
                // Code 12 stores the update as pending on the core's update handler. If a model
                // already exists, it is copied into the update's controller and posted to the main
                // bus as an AppModelChangedEvent for listeners such as CallViewUpdater.
                AppModelUpdate update = (AppModelUpdate) message.obj;
                MLiteRsys rsys4 = MLiteRsys.instance;
                Preconditions.checkNotNull(rsys4, "MLiteRsys must be initialized");
                AppModelUpdateHandler updateHandler = rsys4.core.mAppModelUpdateHandler;
                updateHandler.pendingUpdate = update;
                AppModel appModel = updateHandler.appModel;
                if (appModel != null) {
                    update.controller.appModel = appModel;
                    AppModelChangedEvent event = new AppModelChangedEvent(appModel);
                    EventBus.mainHandler.post(event);
                }
                break;
            }
            case 13: {
                RsysManager.getInstance();
                // Code 13 carries signaling from CallStreamManager: arg1 is the message type, arg2
                // the traffic type, and obj the raw bytes.
                int msgType = message.arg1;
                int trafficType = message.arg2;
                byte[] data = (byte[]) message.obj;
                Logger.debug("MLiteRsys", "onMessageReceivedFromWorker");
                SignalingMessage msg = new SignalingMessage(msgType, trafficType, data);
                MLiteRsys rsys0 = MLiteRsys.getRsys();
                rsys0.signaling.onMessageReceived(msg);
                break;
            }
            case 14: {
                // Code 14 unpacks a PendingCallInfo and starts an outgoing call through signaling.
                PendingCallInfo callInfo = (PendingCallInfo) message.obj;
                RsysManager.getInstance();
                String threadId = callInfo.threadId;
                String callerId = callInfo.callerId;
                boolean isVideo = callInfo.isVideo;
                String callType = callInfo.callType;
                Logger.debug("MLiteRsys", "startCallFromWorker");
                MLiteRsys rsys22 = MLiteRsys.getRsys();
                rsys22.signaling.startCall(threadId, callerId, isVideo, callType);
                break;
            }
            case 15: {
                RsysManager.getInstance();
                // Code 15 is queued by the controller constructor, so this setup runs before
                // messages sent afterwards.
                RsysHandlerHolder holder2 = new RsysHandlerHolder(this);
                MLiteRsys.handlerHolder = holder2;
                if (MLiteRsys.instance != null) {
                    RsysCallHandler handler = holder2.handler;
                    RsysCallController controller = RsysCallController.getInstance();
                    AppModelUpdate update2 = new AppModelUpdate(controller);
                    // The model publish is posted back to this handler as a separate code 12
                    // message. When rsys is absent, no update is posted.
                    handler.obtainMessage(12, update2).sendToTarget();
                }
                break;
            }
            default: {
                // Any what outside 1 to 15 throws, naming the bad code.
                String msg2 = StringUtils.concat("Unknown actionType=", message.what);
                throw new IllegalArgumentException(msg2);
            }
        }
    }
}
