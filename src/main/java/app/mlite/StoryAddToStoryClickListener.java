/*
 * Handles an add-to-story click by resolving a plugin handler and running whichever of its two
 * implementations is available. The story composer opens StoryComposerFragment as a modal, and the
 * default handler shows a failure toast. The composer is tried first, and the default is checked
 * only when the composer is disabled. Availability is cached on the handler in
 * composerHandlerState and defaultHandlerState, where null means not yet checked. Every step
 * increments PluginInterfaceFactory.invocationCount and is bracketed by tracer begin and end calls
 * in finally blocks, so the trace stays balanced when something throws.
 */
package app.mlite;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralteria.mlite.story.composer.StoryComposerFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class StoryAddToStoryClickListener implements View.OnClickListener {
    public final AddToStoryItem owner;
    public final Context context;

    public StoryAddToStoryClickListener(AddToStoryItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        // The controller found from the clicked view is passed to the plugin factory together with
        // the context and the value 1 as construction arguments.
        FragmentController controller = FragmentManagerFinder.find(view);
        AddToStoryClickHandlerPlugin plugin = (AddToStoryClickHandlerPlugin) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_story_plugins_interfaces_addtostoryclickhandler_AddToStoryClickHandlerInterfaceSpec",
                "AddToStoryClickHandler", new Object[]{context, controller, 1});
        // The wrapper serves only to reach the implementation object; its tracer, state fields,
        // controller and entry point drive the rest of this method.
        AddToStoryClickHandlerImpl handler = new AddToStoryClickHandler(plugin).plugin.impl;
        AtomicInteger counter = PluginInterfaceFactory.invocationCount;
        counter.getAndIncrement();
        PluginTracer tracer = handler.tracer;
        tracer.beginInterfaceCall("mlite.story.addtostoryclickhandler.AddToStoryClickHandlerInterfaceSpec",
                "handleAddToStoryClick");
        try {
            // Resolve once whether the story composer implementation is available.
            if (handler.composerHandlerState == null) {
                counter.getAndIncrement();
                tracer.beginImplementationCheck(
                        "mlite.story.composer.storycomposeraddtostoryclickhandler.StoryComposerAddToStoryClickHandler",
                        "mlite.story.addtostoryclickhandler.AddToStoryClickHandlerInterfaceSpec");
                try {
                    boolean enabled;
                    // The kill switch value is reused when state is 1 and a cached value exists.
                    // Otherwise both experiment flags are read, both must be true, and the result
                    // is cached with state set to 1, so later checks skip the reads.
                    int state = StoryComposerKillSwitch.state;
                    Boolean cached = StoryComposerKillSwitch.cachedValue;
                    if (state == 1 && cached != null) {
                        enabled = cached;
                    } else {
                        if (StoryComposerKillSwitch.cachedValue == null || state != 1) {
                            counter.getAndIncrement();
                            tracer.beginKillSwitchCheck("mlite.story.composer.StoryComposerKillSwitch");
                            try {
                                StoryComposerKillSwitch.cachedValue =
                                        ExperimentConfig.getInstance().getBoolean(0, (short) -32494, false)
                                                && ExperimentConfig.getInstance().getBoolean(1, (short) -32486, false);
                                StoryComposerKillSwitch.state = 1;
                            } finally {
                                tracer.endKillSwitchCheck();
                            }
                        }
                        enabled = StoryComposerKillSwitch.cachedValue;
                    }
                    handler.composerHandlerState = enabled ? PluginInterfaceFactory.ENABLED : PluginInterfaceFactory.DISABLED;
                } catch (Exception e) {
                    handler.composerHandlerState = PluginInterfaceFactory.DISABLED;
                    throw e;
                } finally {
                    tracer.endImplementationCheck();
                }
            }

            // The comparison is by identity against the DISABLED marker, so ENABLED or any other
            // non-null value counts as available.
            Object disabled = PluginInterfaceFactory.DISABLED;
            if (handler.composerHandlerState != disabled) {
                counter.getAndIncrement();
                tracer.beginImplementationCall(
                        "mlite.story.composer.storycomposeraddtostoryclickhandler.StoryComposerAddToStoryClickHandler",
                        "mlite.story.addtostoryclickhandler.AddToStoryClickHandlerInterfaceSpec",
                        "handleAddToStoryClick");
                try {
                    FragmentController fragmentController = handler.fragmentController;
                    int entryPoint = handler.entryPoint;
                    // The composer fragment gets the entry point in its arguments bundle and the
                    // controller directly on a field, then is shown modally with its class name as
                    // tag.
                    StoryComposerFragment fragment = new StoryComposerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_ENTRY_POINT", entryPoint);
                    fragment.setArguments(bundle);
                    fragment.fragmentController = fragmentController;
                    fragmentController.showFragment(fragment, "StoryComposerFragment", FragmentTransitions.MODAL);
                } finally {
                    tracer.endImplementationCall();
                }
            } else {
                // Fall back to the default handler when the composer is unavailable.
                if (handler.defaultHandlerState == null) {
                    counter.getAndIncrement();
                    tracer.beginImplementationCheck(
                            "mlite.story.viewer.defaultaddtostoryclickhandler.DefaultAddToStoryClickHandler",
                            "mlite.story.addtostoryclickhandler.AddToStoryClickHandlerInterfaceSpec");
                    try {
                        // The default gate's cached value is used when present; otherwise it is
                        // computed with the same counter and tracer, so those steps are counted
                        // and traced too.
                        Boolean gateValue = DefaultAddToStoryGate.cachedValue();
                        if (gateValue != null ? gateValue.booleanValue() : DefaultAddToStoryGate.compute(counter, tracer)) {
                            handler.defaultHandlerState = PluginInterfaceFactory.ENABLED;
                        } else {
                            handler.defaultHandlerState = disabled;
                        }
                    } catch (Exception e) {
                        handler.defaultHandlerState = disabled;
                        throw e;
                    } finally {
                        tracer.endImplementationCheck();
                    }
                }
                // When both implementations are disabled, the click is only logged and traced, and
                // neither a fragment nor a toast appears.
                if (handler.defaultHandlerState != disabled) {
                    counter.getAndIncrement();
                    tracer.beginImplementationCall(
                            "mlite.story.viewer.defaultaddtostoryclickhandler.DefaultAddToStoryClickHandler",
                            "mlite.story.addtostoryclickhandler.AddToStoryClickHandlerInterfaceSpec",
                            "handleAddToStoryClick");
                    try {
                        Toaster.show("Failed to create story");
                    } finally {
                        tracer.endImplementationCall();
                    }
                }
            }
        } finally {
            tracer.endInterfaceCall();
        }
    }
}
