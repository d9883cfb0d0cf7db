/*
 * Runs audio routing commands on the looper given at construction. Each command arrives as a
 * message with what set to 1 and a command code in arg1, and every branch acts on the owner's
 * AudioRouter. Branches activate or deactivate the router and dispatch a route event, replace the
 * audio focus request, or store a route state taken from obj. Steps that touch the router's
 * initialized flag, focus request, state holder or pending timeout hold the router's lock.
 */
package app.mlite;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media.AudioAttributesCompat;

public final class AudioEventHandler extends Handler {
    public final AudioRouteManager owner;

    public AudioEventHandler(AudioRouteManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        // A message whose what is not 1 is rejected with an exception, so senders must use what 1
        // and put the command code in arg1.
        if (message.what != 1) {
            throw new IllegalArgumentException(StringUtils.concat("what=", message.what));
        }
        int intArg1 = message.arg1;
        Object obj = message.obj;
        AudioRouter manager;
        switch (intArg1) {
            // Code 1 is the only case that breaks instead of returning, so it is the only one that
            // reaches the release-and-reschedule steps after the switch.
            case 1:
                manager = owner.audioManager;
                break;
            case 2:
                manager = owner.audioManager;
                manager.activate();
                manager.dispatch(AudioRouteEvents.EVENT_CONNECTED);
                return;
            case 3:
                manager = owner.audioManager;
                synchronized (manager) {
                    // replace the current audio focus request
                    AudioFocusController focus = manager.focusController;
                    // Any existing request is abandoned and cleared before a new one is built, so
                    // the controller never holds two focus requests at once.
                    FocusRequest request = focus.focusRequest;
                    if (request != null) {
                        AudioFocusHelper.abandon(focus.audioHolder.manager, request);
                        focus.focusRequest = null;
                    }
                    focus.resetState();
                    // The new request uses fresh attributes with usage 2 and content type 1. Its
                    // handle is stored on the controller before the request is made, so a later
                    // code 3 can abandon it.
                    AttributesBuilderImpl attributes = new AttributesBuilder().impl;
                    attributes.setUsage(2);
                    attributes.setContentType(1);
                    AttributesImpl attributesImpl = attributes.build();
                    FocusRequest newRequest = focus.focusRequest = AudioFocusController.createFocusRequest(
                            new AudioAttributesCompat(attributesImpl), focus.focusListener);
                    AudioFocusHelper.request(focus.audioHolder.manager, newRequest);
                }
                return;
            case 4:
                manager = owner.audioManager;
                synchronized (manager) {
                    // Codes 4 and 5 share this guard: the router is activated only while
                    // initialized is false. Code 4 then dispatches the started event, and code 5
                    // releases the router.
                    if (!manager.initialized) {
                        manager.activate();
                        manager.initialized = true;
                    }
                }
                manager.dispatch(AudioRouteEvents.EVENT_STARTED);
                return;
            case 5:
                manager = owner.audioManager;
                synchronized (manager) {
                    if (!manager.initialized) {
                        manager.activate();
                        manager.initialized = true;
                    }
                }
                manager.release();
                return;
            case 6:
                manager = owner.audioManager;
                manager.dispatch(AudioRouteEvents.EVENT_RESUMED);
                return;
            case 7:
                manager = owner.audioManager;
                manager.deactivate();
                manager.dispatch(AudioRouteEvents.EVENT_PAUSED);
                return;
            case 8:
                manager = owner.audioManager;
                manager.deactivate();
                manager.dispatch(AudioRouteEvents.EVENT_STOPPED);
                return;
            case 9:
                manager = owner.audioManager;
                AudioRouteState state = (AudioRouteState) obj;
                synchronized (manager) {
                    // A null obj leaves the stored state as it was instead of clearing it.
                    if (state != null) {
                        manager.stateHolder.state = state;
                    }
                }
                return;
            case 10:
                manager = owner.audioManager;
                manager.dispatch(AudioRouteEvents.EVENT_ROUTE_CHANGED);
                return;
            default:
                // An arg1 outside 1 to 10 throws, naming the bad code.
                throw new IllegalArgumentException(StringUtils.concat("Unknown eventType=", intArg1));
        }
        // Code 1 releases the router and then, under its lock, activates it again and posts a
        // runnable on the router's handler that dispatches EVENT_DELAYED 2000 ms later. The
        // runnable is kept in pendingTimeout.
        manager.release();
        AudioRouteEvent event = AudioRouteEvents.EVENT_DELAYED;
        synchronized (manager) {
            manager.activate();
            AudioRouter target = manager;
            // The lambda captures a separate local that holds the router reference.
            Runnable timeoutRunnable = () -> target.dispatch(event);
            manager.pendingTimeout = timeoutRunnable;
            manager.handler.postDelayed(timeoutRunnable, 2000L);
        }
    }
}
