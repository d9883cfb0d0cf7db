/*
 * Records one component's startup as a single performance marker, run once as a Runnable. It picks
 * a start timestamp (the referrer's if one is known, otherwise the component's own start time) and
 * opens a marker keyed by the component class's hash code. Only while that marker is on does it
 * attach tags describing the component, its referrer and the other components in the same session.
 * It then ends the marker at the component's recorded end time. It may also write the
 * application's start info back onto the component as its referrer.
 */
package com.facebook.crudolib.startup;

import app.mlite.ActivityState;
import app.mlite.ApplicationStartInfo;
import app.mlite.ComponentState;
import app.mlite.CoreCountersStore;
import app.mlite.ProcessWarmth;
import app.mlite.QuickPerformanceLoggerAdapter;
import app.mlite.StartupSession;
import com.facebook.crudolib.startup.StartupStateMachine;
import app.mlite.StringUtils;

import com.facebook.quicklog.QuickPerformanceLogger;

import java.util.ArrayList;

/**
 * Holds the three values captured at construction; run reads each of them once and shares the
 * session and component objects with their other holders.
 */
public final class StartupStateMachine$1 implements Runnable {
    public final StartupStateMachine stateHolder;
    public final StartupSession startupSession;
    public final ComponentState componentState;

    public StartupStateMachine$1(StartupStateMachine stateHolder, StartupSession startupSession, ComponentState componentState) {
        this.stateHolder = stateHolder;
        this.startupSession = startupSession;
        this.componentState = componentState;
    }

    @Override
    public final void run() {
        StartupStateMachine stateMachine = this.stateHolder;
        StartupSession session = this.startupSession;
        ComponentState component = this.componentState;

        // Determine the referrer info
        ApplicationStartInfo referrerInfo = null;
        // A component with no referrer and warmth 1 takes the app-level start info, and it is
        // stored on the component so later readers see the same referrer. With any other warmth
        // and no referrer, referrerInfo stays null and the component's own start time is used.
        if (component.referrerInfo == null && component.processWarmth == 1) {
            // Fall back to the app's start info
            referrerInfo = stateMachine.timings.applicationStartInfo;
            component.referrerInfo = referrerInfo;
        } else {
            referrerInfo = component.referrerInfo;
        }

        // Get the QPL adapter
        QuickPerformanceLoggerAdapter adapter = ((CoreCountersStore) stateMachine.coreCountersProvider.get()).qplAdapter;

        // Start the QPL marker, using the component class hash code as the instance key
        long startTime = referrerInfo != null ? referrerInfo.timestampMs : component.timings.startTime;
        Class<?> componentClass = component.componentClass;
        // The instance key comes only from the class, so two component states of the same class
        // map to the same marker instance.
        int instanceKey = componentClass.hashCode();
        QuickPerformanceLogger qpl = adapter.quickPerformanceLogger;
        qpl.markerStart(15269890, instanceKey, startTime);

        // Add all the metadata tags
        if (qpl.isMarkerOn(15269890, instanceKey)) {
            // Process warmth
            qpl.markerTag(15269890, instanceKey,
                    StringUtils.concat("process_warmth:", ProcessWarmth.toLabel(component.processWarmth)));

            // Activity state, if set
            int activityState = component.activityState;
            // Zero means no activity state was set, so the tag is skipped.
            if (activityState != 0) {
                qpl.markerTag(15269890, instanceKey,
                        StringUtils.concat("activity_state:", ActivityState.toLabel(activityState)));
            }

            // Component class simple name
            qpl.markerTag(15269890, instanceKey,
                    StringUtils.concat("component:", componentClass.getSimpleName()));

            // Referrer class if available
            if (referrerInfo != null) {
                Class<?> referrerClass = referrerInfo.referrerClass;
                // Start info can exist without a referrer class; the tag is added only when both
                // are present.
                if (referrerClass != null) {
                    qpl.markerTag(15269890, instanceKey,
                            StringUtils.concat("referrer:", referrerClass.getSimpleName()));
                }
            }

            // Create count
            qpl.markerTag(15269890, instanceKey,
                    StringUtils.concat("create_count:", String.valueOf(component.createCount)));

            // Add is_created tags for other components
            ArrayList<ComponentState> allComponents = session.components;
            int componentCount = allComponents.size();
            for (int i = 0; i < componentCount; i++) {
                ComponentState otherComponent = allComponents.get(i);
                // Class objects are compared by identity, so only the component itself is skipped:
                // for a session holding A, B and C, running for B adds is_created:A and
                // is_created:C.
                if (otherComponent.componentClass != componentClass) {
                    qpl.markerTag(15269890, instanceKey,
                            StringUtils.concat("is_created:", otherComponent.componentClass.getSimpleName()));
                }
            }

            // Add all extra tags
            ArrayList<String> extraTags = component.extraTags;
            int tagCount = extraTags.size();
            for (int i = 0; i < tagCount; i++) {
                // Extra tags go in verbatim, with no prefix added.
                qpl.markerTag(15269890, instanceKey, extraTags.get(i));
            }
        }

        // End the marker
        qpl.markerEnd(15269890, instanceKey, (short) 2, component.timings.endTime);
    }
}
