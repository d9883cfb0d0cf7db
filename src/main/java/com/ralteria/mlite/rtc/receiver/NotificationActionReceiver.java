/*
 * Handles broadcasts for call notification actions. A null intent or any other action string is
 * dropped. Otherwise a component is built from the receiving context and the "action" extra
 * selects one of three paths. "accept" asks the call coordinator whether the call can be answered
 * and, if it can, starts the call activity inside nested trace sections; "decline" and "end_call"
 * post messages 2 and 3 to the shared call handler, and an unknown action builds the component and
 * then does nothing.
 */
package com.ralteria.mlite.rtc.receiver;

import app.mlite.CallCoordinator;
import app.mlite.CallLauncher;
import app.mlite.PluginInterfaceFactory;
import app.mlite.RsysCallHandler;
import app.mlite.RtcComponent;
import app.mlite.RtcComponentBuilder;
import app.mlite.RtcServiceHolder;
import app.mlite.TraceSection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !"com.ralteria.mlite.rtc.NotificationAction".equals(intent.getAction())) {
            return;
        }

        RtcComponentBuilder builder = new RtcComponentBuilder();
        builder.context = context;
        // The component is built on every matching broadcast, although only the accept path reads
        // from it.
        RtcComponent component = builder.build();

        String action = intent.getStringExtra("action");
        // 65535 matches none of the branches below, so it marks an action that is none of the
        // three known strings.
        char c = 65535;
        int hashCode = action.hashCode();
        // Each hash match is confirmed with equals, so a different string that shares a hash
        // leaves c at 65535.
        if (hashCode != -1423461112) {
            if (hashCode != 1542349558) {
                if (hashCode == 1725037378 && action.equals("end_call")) {
                    c = 2;
                }
            } else if (action.equals("decline")) {
                c = 1;
            }
        } else if (action.equals("accept")) {
            c = 0;
        }

        if (c == 0) {
            CallCoordinator coordinator = component.callModule.coordinator;
            AtomicInteger nextId = PluginInterfaceFactory.nextId;
            nextId.getAndIncrement();
            TraceSection tracer = coordinator.tracer;
            tracer.begin("mlite.rtc.launcher.RtcLauncherInterfaceSpec", "answerFromNotification");
            try {
                // Whether or not canAnswer passes, the method returns below, and the outer finally
                // then closes every open trace section.
                if (CallCoordinator.canAnswer(coordinator)) {
                    nextId.getAndIncrement();
                    tracer.beginNested(
                            "mlite.rtc.core.launcher.RtcLauncher",
                            "mlite.rtc.launcher.RtcLauncherInterfaceSpec",
                            "answerFromNotification");
                    try {
                        CallLauncher.startCallActivity(coordinator.context, 268435456, "accept");
                    } finally {
                        // end closes only the nested section, and being in finally it still
                        // balances that section if the launch throws.
                        tracer.end();
                    }
                }
                return;
            } finally {
                tracer.endAll();
            }
        }

        if (c == 1) {
            RsysCallHandler rsysCallHandler = RtcServiceHolder.getInstance().rsysCallHandler;
            // The receiver only posts codes 2 and 3 and returns; their effect depends on the
            // handler that receives the messages.
            rsysCallHandler.obtainMessage(2).sendToTarget();
        } else if (c == 2) {
            RsysCallHandler rsysCallHandler = RtcServiceHolder.getInstance().rsysCallHandler;
            rsysCallHandler.obtainMessage(3).sendToTarget();
        }
    }
}
