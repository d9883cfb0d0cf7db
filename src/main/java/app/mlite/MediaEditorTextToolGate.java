/*
 * Decides once per instance whether the text tool gate is open, reading FeatureGate through the
 * static TextToolKillSwitch and caching the outcome in textToolFlag as lock or secondaryLock. The
 * decision runs inside a traced section on the tracer taken at construction; context and host are
 * only stored.
 */
package app.mlite;

import android.content.Context;

public final class MediaEditorTextToolGate {
    public final Context context;
    public final ExperienceTracer tracer;

    public final TextToolHost host;

    /**
     * Null until isTextToolEnabled first runs; no method here resets it.
     */
    public Object textToolFlag;

    public MediaEditorTextToolGate(Context context, TextToolHost host) {
        tracer = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
        this.context = context;
        this.host = host;
    }

    public static boolean isTextToolEnabled(MediaEditorTextToolGate gate) {
        Object flag = gate.textToolFlag;
        boolean result = false;
        if (flag == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            ExperienceTracer gateTracer = gate.tracer;
            gateTracer.beginMethod("mlite.mediaedit.texttool.mediaeditortexttool.MediaEditorTextToolImplementation", "mlite.mediaedit.texttool.MediaEditorTextToolInterfaceSpec");

            Boolean enabled;
            try {
                int state = TextToolKillSwitch.state;
                // The static switch is reused when it has state 1 and a non-null value; otherwise
                // it is loaded from FeatureGate check 25 under a kill-switch trace, and later
                // gates of any instance read that stored value.
                if (state != 1 || (enabled = TextToolKillSwitch.value) == null) {
                    if (TextToolKillSwitch.value == null || state != 1) {
                        ExperienceRegistry.nextId.getAndIncrement();
                        gateTracer.beginKillSwitch("mlite.mediaedit.texttool.TextToolKillSwitch");

                        try {
                            TextToolKillSwitch.value = FeatureGate.isEnabled(25, false);
                            // State is set after the value, so a throwing FeatureGate leaves the
                            // switch unloaded for other instances, while the outer catch still
                            // records this instance as off.
                            TextToolKillSwitch.state = 1;
                        } catch (Exception e) {
                            throw e;
                        } finally {
                            gateTracer.endKillSwitch();
                        }
                    }

                    enabled = TextToolKillSwitch.value;
                }

                if (enabled) {
                    gate.textToolFlag = ExperienceRegistry.lock;
                } else {
                    gate.textToolFlag = ExperienceRegistry.secondaryLock;
                }
            } catch (Exception e) {
                gate.textToolFlag = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                gateTracer.endMethod();
            }
        }

        flag = gate.textToolFlag;
        if (flag != ExperienceRegistry.secondaryLock) {
            result = true;
        }

        return result;
    }
}
