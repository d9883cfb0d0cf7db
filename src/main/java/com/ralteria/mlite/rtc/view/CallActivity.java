package com.ralteria.mlite.rtc.view;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import app.mlite.AppModel;
import app.mlite.AppModelChangedEvent;
import app.mlite.AsyncListController;
import app.mlite.CallButtonListener;
import app.mlite.CallContactHolder;
import app.mlite.CallCursorListener;
import app.mlite.CallEventBus;
import app.mlite.CallEventListener;
import app.mlite.CallManager;
import app.mlite.CallModel;
import app.mlite.ComposerCallbacks;
import app.mlite.ContactProfileUrlByIdQuery;
import app.mlite.Event;
import app.mlite.EventBus;
import app.mlite.EventListener;
import app.mlite.MLiteRsys;
import app.mlite.RowSubscription;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseActivity;
import com.ralteria.mlite.rtc.view.common.RtcCallButton;
import com.ralteria.mlite.rtc.view.common.RtcCallButtonRow;

/**
 * The call screen: who the call is with, its status line, how long it has been connected, and the
 * call controls for its state. It follows the call bus (call models) and the main bus (app
 * models) while it is started.
 */
public class CallActivity extends MLiteBaseActivity {
    private static final int STATE_ENDED = 4;
    private static final int STATE_INCOMING = 7;

    public volatile AppModel appModel = new AppModel();
    public String displayName;
    /** Set before finish(), so late call events are ignored. */
    public boolean finishing;
    public TextView labelView;
    public TextView statusView;
    public Chronometer durationView;
    public RtcCallButtonRow buttonRow;
    /** The peer's contact row, loaded by CallCursorListener; its name is the label. */
    public final CallContactHolder cursorHolder = new CallContactHolder();
    private RowSubscription contactSubscription;

    private final CallEventListener callEventListener = new CallEventListener(this);
    private final EventListener appModelListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof AppModelChangedEvent && !finishing) {
                appModel = ((AppModelChangedEvent) event).appModel;
                renderAppModel();
            }
        }
    };

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_call);
        // The call_setup_common views sit in the container tagged binding_2; their own tags are
        // binding_1 (name) and binding_3 (status).
        View container = findViewById(android.R.id.content).findViewWithTag("binding_2");
        labelView = container.findViewWithTag("binding_1");
        statusView = container.findViewWithTag("binding_3");
        durationView = findViewById(R.id.duration_text);
        buttonRow = findViewById(R.id.default_call_control_panel);
        CallButtonListener buttons = new CallButtonListener(this);
        buttonRow.setListener(buttons);
        // Accept on the call notification opens the screen with the action "accept": it answers as
        // the screen's own accept button does.
        if (savedInstanceState == null && "accept".equals(getIntent().getAction())) {
            buttons.onButtonClick(new RtcCallButton(this, 6, null));
        }
    }

    @Override
    public void onActivityStart() {
        CallEventBus.instance.register(callEventListener);
        EventBus.mainHandler.register(appModelListener);
        MLiteRsys rsys = MLiteRsys.instance;
        CallModel model = CallManager.getInstance().callModel;
        AppModel current = rsys != null ? rsys.core.mAppModelUpdateHandler.appModel : null;
        // The engine's model of an earlier, ended call is not the call that this screen opens for.
        if (current != null && (current.state != STATE_ENDED || model == null || model.callId == null
                || model.callId.equals(current.callId))) {
            appModel = current;
        }
        renderAppModel();
        if (model != null) {
            updateState(this, model);
        }
        // The peer's stored contact names the call (and follows changes to it).
        String peerId = rsys != null ? rsys.engine.getCall().peerId : null;
        if (peerId != null) {
            AsyncListController contact = new ComposerCallbacks(this, null, null)
                    .createController(new ContactProfileUrlByIdQuery(peerId));
            contact.setResultHandler(new CallCursorListener(this, "CallActivity"));
            contactSubscription = contact.start();
        }
    }

    @Override
    public void onActivityStop() {
        CallEventBus.instance.unregister(callEventListener);
        EventBus.mainHandler.unregister(appModelListener);
        if (contactSubscription != null) {
            contactSubscription.registry.unregister(contactSubscription.token);
            contactSubscription = null;
        }
    }

    /** Shows a new call model: the caller's name (until the contact is loaded) and the status. */
    public static void updateState(CallActivity activity, CallModel model) {
        if (activity.displayName == null && model.callerName != null) {
            activity.labelView.setText(model.callerName);
        }
        activity.statusView.setText(model.statusText);
        if (model.state == STATE_ENDED) {
            activity.statusView.setText(R.string.call_status_ended);
            activity.finishing = true;
            activity.finish();
        }
    }

    /** Shows the controls and the call timer that the app model's state calls for. */
    void renderAppModel() {
        AppModel model = appModel;
        if (model.state == STATE_ENDED) {
            buttonRow.setButtons(new int[0], new CharSequence[0]);
            durationView.stop();
            // The call is over (hung up here, declined or ended by the peer): the screen closes.
            statusView.setText(R.string.call_status_ended);
            finishing = true;
            finish();
            return;
        }
        if (model.state == STATE_INCOMING) {
            buttonRow.setButtons(new int[] {5, 6, 10}, new CharSequence[] {
                getString(R.string.call_notification_decline),
                getString(R.string.call_notification_accept),
                getString(R.string.call_button_video)});
        } else if (model.videoEnabled) {
            // With the camera on, the camera can be switched between front and back.
            buttonRow.setButtons(new int[] {1, 2, 3, 9, 4}, new CharSequence[] {
                getString(model.muted ? R.string.call_button_unmute : R.string.call_button_mute),
                getString(R.string.call_button_speaker),
                getString(R.string.call_button_video),
                getString(R.string.call_button_switch_camera),
                getString(R.string.call_notification_end)});
        } else {
            buttonRow.setButtons(new int[] {1, 2, 3, 4}, new CharSequence[] {
                getString(model.muted ? R.string.call_button_unmute : R.string.call_button_mute),
                getString(R.string.call_button_speaker),
                getString(R.string.call_button_video),
                getString(R.string.call_notification_end)});
        }
        if (model.startTime > 0 && model.startTime <= SystemClock.elapsedRealtime()) {
            durationView.setBase(model.startTime);
            durationView.setVisibility(View.VISIBLE);
            durationView.start();
        } else {
            durationView.stop();
            durationView.setVisibility(View.GONE);
        }
    }
}
