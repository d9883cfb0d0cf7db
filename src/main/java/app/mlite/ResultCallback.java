/*
 * Success and error dispatch for many callback subclasses: onResult and onError test the runtime
 * type of this and run the handling written here for that type, so a new subclass needs a new
 * branch in both. Wrapper types store the result in a holder and forward it to their next
 * callback. Camera task types update a CameraSession and notify its state or capture listeners.
 * Any type that no earlier check matches is cast to CameraZoomTask in the final branch.
 */
package app.mlite;

import android.os.SystemClock;

import java.util.List;

public abstract class ResultCallback {
    /**
     * Branches that forward set resultCallback and fall through to the single onError call at the
     * end; the other branches return on their own.
     */
    public void onError(Exception exc) {
        ResultCallback resultCallback;
        if (this instanceof RestartPreviewCallback) {
            RestartPreviewCallback restartCallback = (RestartPreviewCallback) this;
            // The delegate hears the error first, then the preview restart is posted to the
            // controller's handler.
            restartCallback.delegate.onError(exc);
            restartCallback.controller.handler.post(new RestartPreviewRunnable(restartCallback), "restart_preview_video_recording_failed", null);
            return;
        }
        if (this instanceof NoOpResultCallback) {
            return;
        }
        if (this instanceof ResultStoringCallback) {
            ResultStoringCallback storingCallback = (ResultStoringCallback) this;
            // Only a CameraException swaps in the fallback result; any other exception leaves the
            // holder as it is, and both kinds are forwarded to next.
            if (exc instanceof CameraException) {
                storingCallback.holder.result = storingCallback.fallback;
            }
            resultCallback = storingCallback.next;
        } else if (this instanceof OptionalCallbackWrapper) {
            OptionalCallbackWrapper wrapper = (OptionalCallbackWrapper) this;
            ResultCallback next = wrapper.next;
            // With no next callback the error is reported as unhandled. In either case
            // pendingCallback is cleared, so the owner's pending slot is emptied after each
            // outcome.
            if (next != null) {
                next.onError(exc);
            } else {
                ErrorReporter.reportUnhandled();
            }
            wrapper.owner.pendingCallback = null;
            return;
        } else if (this instanceof ChainedRequestCallback2) {
            resultCallback = ((ChainedRequestCallback2) this).callback;
        } else {
            // Start and stop tasks share the closed-session check at the end of this block; the
            // other task types return from their own branch.
            CameraSession session;
            if (this instanceof CameraStartTask) {
                session = ((CameraStartTask) this).camera;
            } else if (this instanceof CameraStopTask) {
                session = ((CameraStopTask) this).camera;
            } else if (this instanceof CameraLatchTask) {
                CameraSession latchSession = ((CameraLatchTask) this).camera;
                // The flag is checked and cleared under the session lock, so among the paths here
                // that test it, only the first to run notifies the capture callback.
                synchronized (latchSession.lock) {
                    if (latchSession.recording) {
                        latchSession.recording = false;
                        List list = latchSession.captureListeners.listeners;
                        // Fails if any capture listener is registered
                        if (0 < list.size()) {
                            list.get(0);
                            throw new NullPointerException("onVideoCaptureError");
                        }
                        CaptureCallback callback = latchSession.captureCallback;
                        // The callback is detached before dispatch, so this path notifies it at
                        // most once.
                        latchSession.captureCallback = null;
                        if (callback != null) {
                            CameraEvents.dispatchCaptureError(callback, exc);
                        }
                    }
                }
                return;
            } else if (this instanceof CameraReleaseTask) {
                return;
            } else if (this instanceof CameraFocusTask) {
                ((CameraFocusTask) this).camera.cameraInfo = null;
                return;
            } else {
                // Final branch: anything not matched above is treated as CameraZoomTask, and its
                // error handling mirrors the latch task's.
                CameraSession zoomSession = ((CameraZoomTask) this).camera;
                synchronized (zoomSession.lock) {
                    if (zoomSession.recording) {
                        zoomSession.recording = false;
                        List list = zoomSession.captureListeners.listeners;
                        // Fails if any capture listener is registered
                        if (0 < list.size()) {
                            list.get(0);
                            throw new NullPointerException("onVideoCaptureError");
                        }
                        CaptureCallback callback = zoomSession.captureCallback;
                        zoomSession.captureCallback = null;
                        if (callback != null) {
                            CameraEvents.dispatchCaptureError(callback, exc);
                        }
                    }
                }
                return;
            }
            // Once the session is closed, the error is not sent to the state listeners.
            if (!session.closed) {
                CameraEvents.dispatchError(exc, session.stateListeners.listeners);
            }
            return;
        }
        // Only ResultStoringCallback and ChainedRequestCallback2 reach this point, and their next
        // callback gets the same exception.
        resultCallback.onError(exc);
    }

    /**
     * Mirrors onError's type checks: wrappers store the result and pass it on, and camera tasks
     * apply it to their session.
     */
    public void onResult(Object obj) {
        ResultCallback resultCallback;
        if (this instanceof RestartPreviewCallback) {
            RestartPreviewCallback restartCallback = (RestartPreviewCallback) this;
            // Records when the last result arrived, then hands the result to the delegate
            // unchanged.
            restartCallback.controller.lastResultTime = SystemClock.elapsedRealtime();
            resultCallback = restartCallback.delegate;
            resultCallback.onResult(obj);
            return;
        }
        if (this instanceof NoOpResultCallback) {
            return;
        }
        if (this instanceof ResultStoringCallback) {
            ResultStoringCallback storingCallback = (ResultStoringCallback) this;
            // The result must be an OpenedCameraInfo; any other type throws ClassCastException
            // here.
            OpenedCameraInfo info = (OpenedCameraInfo) obj;
            obj = info;
            storingCallback.holder.result = info;
            resultCallback = storingCallback.next;
        } else if (this instanceof OptionalCallbackWrapper) {
            OptionalCallbackWrapper wrapper = (OptionalCallbackWrapper) this;
            ResultCallback next = wrapper.next;
            if (next != null) {
                // next receives null rather than obj, so completion is signaled without the result
                // value.
                next.onResult(null);
            }
            wrapper.owner.pendingCallback = null;
            return;
        } else if (this instanceof ChainedRequestCallback2) {
            ChainedRequestCallback2 chainedCallback = (ChainedRequestCallback2) this;
            OpenedCameraInfo info = (OpenedCameraInfo) obj;
            obj = info;
            chainedCallback.request.result = info;
            resultCallback = chainedCallback.callback;
        } else {
            List list;
            if (this instanceof CameraStartTask) {
                CameraStartTask cameraStartTask = (CameraStartTask) this;
                OpenedCameraInfo info = (OpenedCameraInfo) obj;
                CameraSession session = cameraStartTask.camera;
                // cameraInfo is stored even when the session is closed or the client is
                // disconnected; both of those cases return before facing, camera info and
                // listeners are updated.
                session.cameraInfo = info;
                if (session.closed) {
                    return;
                }
                CameraClient client = session.client;
                if (client == null || !client.isConnected()) {
                    return;
                }
                session.facing = CameraConverters.toFacing(info.facing);
                CameraSession.applyCameraInfo(session, info);
                ListenerSet listenerSet = session.stateListeners;
                // The start path notifies the state listeners twice: an opening event here and an
                // opened event at the end.
                CameraEvents.dispatchOpening(listenerSet.listeners);
                list = listenerSet.listeners;
            } else if (this instanceof CameraStopTask) {
                CameraStopTask cameraStopTask = (CameraStopTask) this;
                OpenedCameraInfo info = (OpenedCameraInfo) obj;
                CameraSession session = cameraStopTask.camera;
                session.cameraInfo = info;
                CameraOwner cameraOwner = session.owner;
                // The owner is added to the client before the closed check, so this happens even
                // for a closed session.
                if (cameraOwner != null) {
                    session.client.addOwner(cameraOwner);
                }
                if (session.closed) {
                    return;
                }
                CameraSession.applyCameraInfo(session, info);
                CameraClient client = session.client;
                client.setPreviewListener(session.previewListener);
                // The frame callback is installed only when a frame processor exists. A
                // CameraClientException from that call is ignored, and the opened event still goes
                // out.
                if (session.frameProcessor != null) {
                    try {
                        client.setFrameCallback(session.frameCallback);
                    } catch (CameraClientException ignored) {
                    }
                }
                list = session.stateListeners.listeners;
            } else if (this instanceof CameraLatchTask) {
                CameraLatchTask cameraLatchTask = (CameraLatchTask) this;
                RecordingResult2 recordingResult = (RecordingResult2) obj;
                CameraSession session = cameraLatchTask.camera;
                synchronized (session.lock) {
                    if (session.recording) {
                        session.recording = false;
                        List listeners = session.captureListeners.listeners;
                        // Fails if any capture listener is registered
                        if (0 < listeners.size()) {
                            listeners.get(0);
                            throw new NullPointerException("onVideoCaptureEnded");
                        }
                        CaptureCallback callback = session.captureCallback;
                        session.captureCallback = null;
                        if (callback != null) {
                            // Converts the RecordingResult2 into a capture result and reports that
                            // the capture ended.
                            CameraEvents.dispatchCaptureEnded(callback, CameraConverters.toCaptureResult(recordingResult));
                        }
                    }
                }
                return;
            } else if (this instanceof CameraReleaseTask) {
                CameraReleaseTask cameraReleaseTask = (CameraReleaseTask) this;
                OpenedCameraInfo info = (OpenedCameraInfo) obj;
                CameraSession session = cameraReleaseTask.camera;
                // Starts the preview with the opened camera info and the surface width and height
                // stored on the session.
                CameraSession.startPreview(session, info, session.surfaceWidth, session.surfaceHeight);
                return;
            } else if (this instanceof CameraFocusTask) {
                ((CameraFocusTask) this).camera.cameraInfo = null;
                return;
            } else {
                CameraZoomTask cameraZoomTask = (CameraZoomTask) this;
                RecordingResult2 recordingResult = (RecordingResult2) obj;
                CameraSession session = cameraZoomTask.camera;
                synchronized (session.lock) {
                    // Reports that the capture started but leaves recording and captureCallback as
                    // they are, so the ending paths above can still find them.
                    if (session.recording) {
                        CaptureCallback callback = session.captureCallback;
                        if (callback != null) {
                            CameraEvents.dispatchCaptureStarted(callback, CameraConverters.toCaptureResult(recordingResult));
                        }
                    }
                }
                return;
            }
            // Only start and stop tasks reach here, each carrying its session's state listeners.
            CameraEvents.dispatchOpened(list);
            return;
        }
        // The storing and chained wrappers forward the same OpenedCameraInfo to their next
        // callback.
        resultCallback.onResult(obj);
    }
}
