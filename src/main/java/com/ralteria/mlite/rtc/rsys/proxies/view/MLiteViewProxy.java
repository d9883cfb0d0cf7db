/*
 * Carries call view models into the app's call UI state. handleViewModels forwards the model
 * reference to a native method. onModelUpdate takes flattened call fields, derives a localized
 * status text from the connection and call states, and updates a process-wide CallTimer, notifying
 * its listeners when the established time changes. It then stores a fresh CallModel on the update
 * handler and, while a call is active, on that call and the event bus. setDelegate must run before
 * getDelegate.
 */
package com.ralteria.mlite.rtc.rsys.proxies.view;

import app.mlite.ActiveCall;
import app.mlite.ActivityLauncher;
import app.mlite.AppModelUpdateHandler;
import app.mlite.CallListener;
import app.mlite.CallModel;
import app.mlite.CallModelBuilder;
import app.mlite.CallModelUpdatedEvent;
import app.mlite.CallEventBus;
import app.mlite.CallTimer;
import app.mlite.Preconditions2;
import app.mlite.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.facebook.djinni.msys.infra.McfReference;
import com.ralteria.mlite.rtc.service.RtcCallService;
import com.ralteria.mlite.rtc.view.gen.ViewProxy;
import com.ralteria.mlite.rtc.view.gen.ViewProxyDelegate;

import java.util.Iterator;
import java.util.Map;

public class MLiteViewProxy extends ViewProxy {

    /**
     * Assigned only through setDelegate and null until then; getDelegate checks it with a message
     * naming setDelegate.
     */
    public ViewProxyDelegate mDelegate;
    public final AppModelUpdateHandler mAppModelUpdateHandler;
    
    public MLiteViewProxy(AppModelUpdateHandler appModelUpdateHandler) {
        mAppModelUpdateHandler = appModelUpdateHandler;
    }

    @Override
    public ViewProxyDelegate getDelegate() {
        ViewProxyDelegate delegate = mDelegate;
        Preconditions2.checkNotNull(delegate, "setDelegate must be called");
        return delegate;
    }

    @Override
    public void handleCallAgain(boolean isCallAgainCall) {
        
    }

    @Override
    public void handleModelsForShimOnly(McfReference cppModels) {
        
    }

    @Override
    public void handleViewModels(McfReference cppModels, Map extraInfo) {
        // extraInfo is not passed on; only the model reference reaches the native method.
        onModelsUpdated(cppModels);
    }

    private native void onModelsUpdated(McfReference cppModels);


    @Override
    public void setDelegate(ViewProxyDelegate delegate) {
        mDelegate = delegate;
    }


    /**
     * Returns without any update when callId or threadKey is null; callerName is not checked and
     * goes into the model as given.
     */
    private void onModelUpdate(
            String callId,
            String threadKey,
            String callerName,
            int callState,
            int connectionState,
            boolean isVideo,
            boolean isGroup,
            boolean isIncoming,
            boolean isConnecting,
            boolean isMuted,
            boolean isSpeakerOn,
            boolean isScreenSharing,
            boolean isCameraOn) {
                    
        AppModelUpdateHandler appModelUpdateHandler = mAppModelUpdateHandler;
        
        if (callId == null || threadKey == null) {
            return;
        }
        
        CharSequence statusText = null;

        // Connection states 1, 3 and 4 choose a fixed string and take precedence over callState,
        // so connectionState 3 with callState 8 gets the string for 3. Every other connection
        // state falls through to the callState switch.
        switch (connectionState) {
            case 1:
                statusText = appModelUpdateHandler.context.getString(2131820740);
                break;
            case 3:
                statusText = appModelUpdateHandler.context.getString(2131821330);
                break;
            case 4:
                statusText = appModelUpdateHandler.context.getString(2131820737);
                break;
            default:
                // callState 1 and 3 leave statusText null, and any value outside 1 to 9 throws, so
                // the timer and model are not updated for it.
                switch (callState) {
                    case 1:
                    case 3:
                        break;
                    case 2:
                    case 9:
                        // Both 2 and 9 go through the formatter, and the flag passed is true only
                        // for 9.
                        statusText = appModelUpdateHandler.callStateFormatter.formatStatus(
                            appModelUpdateHandler.context,
                            callState == 9
                        );
                        break;
                    case 4:
                        statusText = appModelUpdateHandler.context.getString(2131820673);
                        break;
                    case 5:
                        statusText = appModelUpdateHandler.context.getString(2131821328);
                        break;
                    case 6:
                        statusText = appModelUpdateHandler.context.getString(2131820738);
                        break;
                    case 7:
                        // For 7 the text is set only on an incoming call that is not connecting;
                        // otherwise statusText stays null.
                        if (isIncoming && !isConnecting) {
                            statusText = appModelUpdateHandler.context.getString(2131820679);
                        }
                        break;
                    case 8:
                        statusText = appModelUpdateHandler.context.getString(2131820840);
                        break;
                    default:
                        throw new IllegalArgumentException(StringUtils.concat("Unhandled callState: ", callState));
                }
        }

        // The instance is created lazily here and at each later read, so every use below sees a
        // non-null timer.
        CallTimer callTimer = CallTimer.instance;
        if (callTimer == null) {
            callTimer = new CallTimer();
            CallTimer.instance = callTimer;
        }
        // Timer work runs only when the connection state changes, so a repeated state leaves both
        // the established time and the listeners untouched.
        if (connectionState != callTimer.state) {
            callTimer.state = connectionState;
            long establishedTime = callTimer.establishedTime;
            long newEstablishedTime = establishedTime;
            // Connection state 6 starts the timer once; state 0 resets it.
            if (connectionState == 6) {
                if (establishedTime == -1L) {
                    newEstablishedTime = SystemClock.elapsedRealtime();
                    callTimer.establishedTime = newEstablishedTime;
                }
            } else if (connectionState == 0) {
                callTimer.establishedTime = -1L;
                newEstablishedTime = -1L;
            }
            // Listeners are told only when the time actually changed. From state 0 to 6 with the
            // time at -1, the time becomes the current elapsedRealtime and every listener is
            // notified. A later move from 6 to 5 keeps that time and notifies nobody, and a move
            // to 0 resets it to -1 and notifies again.
            if (newEstablishedTime != establishedTime) {
                Iterator<CallListener> iterator = callTimer.listeners.iterator();
                while (iterator.hasNext()) {
                    CallListener callListener = iterator.next();
                    Context context = callListener.callContext.context;
                    int callToken = callListener.callContext.callToken;
                    CallTimer currentTimer = CallTimer.instance;
                    if (currentTimer == null) {
                        currentTimer = new CallTimer();
                        CallTimer.instance = currentTimer;
                    }
                    // Each listener gets its own service intent carrying its call token, code 4
                    // and the timer's current established time, which is -1 after a reset.
                    long establishedTimeValue = currentTimer.establishedTime;
                    Intent intent = new Intent(context, RtcCallService.class);
                    intent.putExtra("call-token", callToken);
                    intent.putExtra("code", 4);
                    intent.putExtra("call-established-time", establishedTimeValue);
                    ActivityLauncher.startServiceFromIntent(intent, context);
                }
            }
        }

        CallModelBuilder callModelBuilder = new CallModelBuilder();
        callModelBuilder.callId = callId;
        callModelBuilder.threadKey = threadKey;
        callModelBuilder.callerName = callerName;
        callModelBuilder.callState = callState;
        CallTimer timerInstance = CallTimer.instance;
        if (timerInstance == null) {
            timerInstance = new CallTimer();
            CallTimer.instance = timerInstance;
        }
        // The time is read after the timer update above, so the model carries the value just set
        // or reset.
        callModelBuilder.establishedTime = timerInstance.establishedTime;
        callModelBuilder.isVideo = isVideo;
        callModelBuilder.isGroup = isGroup;
        callModelBuilder.isIncoming = isIncoming;
        callModelBuilder.isConnecting = isConnecting;
        callModelBuilder.isMuted = isMuted;
        callModelBuilder.isSpeakerOn = isSpeakerOn;
        callModelBuilder.isScreenSharing = isScreenSharing;
        callModelBuilder.isCameraOn = isCameraOn;
        callModelBuilder.statusText = statusText;
        CallModel callModel = new CallModel(callModelBuilder);
        // The handler keeps the newest model on every update that passes the null check, while the
        // active call and the event bus receive it only when a call is active.
        appModelUpdateHandler.model = callModel;
        ActiveCall activeCall = appModelUpdateHandler.activeCall;
        if (activeCall != null) {
            activeCall.callInfo.model = callModel;
            CallEventBus.instance.post(new CallModelUpdatedEvent(callModel));
        }
    }
}
