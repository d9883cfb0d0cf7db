/*
 * Stores the user's contact-upload choice behind a one-time availability check. setEnabled wraps
 * its work in a trace section and resolves, once per settings state, whether the implementation is
 * on. It caches the answer in state as lock or secondaryLock. Only when the state is not
 * secondaryLock does it write "people_ccu_on" to shared preferences and log a "user_setting"
 * event. The ExperienceRegistry.nextId counter is bumped up to three times per call: for the call,
 * the lookup and the write.
 */
package app.mlite;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public final class ContactUploadSettingsWriter {
    public final ContactUploadSettings settingsHolder;

    public ContactUploadSettingsWriter(ContactUploadSettings holder) {
        this.settingsHolder = holder;
    }

    public final void setEnabled(boolean z) {
        CcuSettingsState ccuSettingsState = this.settingsHolder.settings;
        AtomicInteger atomicInteger = ExperienceRegistry.nextId;
        // The counter is bumped before the trace starts, so it counts even when a later step
        // throws.
        atomicInteger.getAndIncrement();
        TraceSection traceSection = ccuSettingsState.trace;
        traceSection.begin("mlite.ccu.contactuploadsettings.ContactUploadSettingsInterfaceSpec", "setEnabled");
        try {
            // Resolve once whether the implementation is available, from the cached gate value if present
            if (ccuSettingsState.state == null) {
                atomicInteger.getAndIncrement();
                traceSection.beginLookup("mlite.ccu.mliteccu.mlitecontactuploadsettings.MLiteContactUploadSettingsImplementation",
                        "mlite.ccu.contactuploadsettings.ContactUploadSettingsInterfaceSpec");
                try {
                    Boolean cached;
                    boolean gateEnabled;
                    // The cached gate value is used only when PeopleGate.state is 1 and a value is
                    // present. Otherwise the gate is evaluated with this counter and trace
                    // section.
                    if (PeopleGate.state == 1 && (cached = PeopleGate.value) != null) {
                        gateEnabled = cached;
                    } else {
                        gateEnabled = PeopleGate.evaluate(atomicInteger, traceSection);
                    }
                    if (gateEnabled) {
                        ccuSettingsState.state = ExperienceRegistry.lock;
                    } else {
                        ccuSettingsState.state = ExperienceRegistry.secondaryLock;
                    }
                } catch (Exception e) {
                    // A failing lookup still marks the state as secondaryLock before rethrowing.
                    // Later calls then skip both the lookup and the write.
                    ccuSettingsState.state = ExperienceRegistry.secondaryLock;
                    throw e;
                } finally {
                    traceSection.endLookup();
                }
            }
            // Any state other than secondaryLock, lock included, lets the write run.
            if (ccuSettingsState.state != ExperienceRegistry.secondaryLock) {
                atomicInteger.getAndIncrement();
                traceSection.beginCall("mlite.ccu.mliteccu.mlitecontactuploadsettings.MLiteContactUploadSettingsImplementation",
                        "mlite.ccu.contactuploadsettings.ContactUploadSettingsInterfaceSpec", "setEnabled");
                try {
                    Context context = ccuSettingsState.context;
                    // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory preferences at
                    // once and saves to disk in the background, so the new value can be read right
                    // after this call.
                    context.getSharedPreferences(StringUtils.appendSuffix(context.getPackageName(), "_preferences"),
                            0)
                            .edit()
                            .putBoolean("people_ccu_on", z)
                            .apply();
                    // true is logged as "on" and false as "off", together with the shared client's
                    // session key.
                    String str = z ? "on" : "off";
                    Client analytics = ClientProvider.sharedInstance;
                    analytics.eventLogger.logEvent("user_setting", str, analytics.sessionKey, 0);
                } catch (Exception e2) {
                    throw e2;
                } finally {
                    traceSection.endCall();
                }
            }
        } finally {
            // endLookup, endCall and end each sit in a finally block, so every begin is matched
            // even when a step throws.
            traceSection.end();
        }
    }
}
