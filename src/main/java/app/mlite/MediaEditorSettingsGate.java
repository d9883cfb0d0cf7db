/*
 * Decides once per instance whether a StoryGate-backed gate is open, and stores the outcome in
 * settingsFlag as one of two ExperienceRegistry markers. The decision runs inside a traced section
 * on the tracer obtained at construction; context and host are only stored for callers.
 */
package app.mlite;

import android.content.Context;

public final class MediaEditorSettingsGate {
    public final Context context;

    public final SettingsNavigator host;
    /**
     * Null until isEnabled first runs, then ExperienceRegistry.lock for on or secondaryLock for
     * off; no method here resets it.
     */
    public Object settingsFlag;

    public final ExperienceTracer tracer;

    public MediaEditorSettingsGate(Context context, SettingsNavigator host) {
        tracer = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
        this.context = context;
        this.host = host;
    }

    /**
     * A cached StoryGate value takes precedence over computing it. The result is cached per
     * instance, and only secondaryLock counts as disabled.
     */
    public static boolean isEnabled(MediaEditorSettingsGate gate) {
        Object flag = gate.settingsFlag;
        boolean result = false;
        if (flag == null) {
            // Advances the shared ExperienceRegistry counter before the traced section opens; the
            // returned value is not used.
            ExperienceRegistry.nextId.getAndIncrement();
            ExperienceTracer gateTracer = gate.tracer;
            gateTracer.beginMethod("mlite.story.viewer.settingincomposer.StorySettingInComposerImplementation", "mlite.mediaedit.settings.MediaEditorSettingsInterfaceSpec");

            boolean enabled;
            try {
                Boolean override = StoryGate.getCachedValue();
                if (override != null) {
                    enabled = override.booleanValue();
                } else {
                    enabled = StoryGate.compute(ExperienceRegistry.nextId, gateTracer);
                }

                if (enabled) {
                    gate.settingsFlag = ExperienceRegistry.lock;
                } else {
                    gate.settingsFlag = ExperienceRegistry.secondaryLock;
                }
            } catch (Exception e) {
                // A failed evaluation is recorded as off before rethrowing, so later calls on this
                // instance return false without retrying.
                gate.settingsFlag = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                gateTracer.endMethod();
            }
        }

        flag = gate.settingsFlag;
        if (flag != ExperienceRegistry.secondaryLock) {
            result = true;
        }

        return result;
    }
}
