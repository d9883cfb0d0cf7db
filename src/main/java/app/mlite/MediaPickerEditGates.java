/*
 * Holds two cached yes/no gates: multi-select, backed by FeatureGate through
 * MultiSelectKillSwitch, and single-click, whose SingleClickKillSwitch is loaded as constant true.
 * Each static method takes an instance, computes its gate at most once per instance in a traced
 * section, and stores lock or secondaryLock in that instance's flag. The kill switches are static
 * and shared across instances; host and threadKey are only stored.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class MediaPickerEditGates {
    /**
     * Null until isMultiSelectEnabled first runs, then lock (on) or secondaryLock (off); no method
     * here resets it.
     */
    public Object multiSelectFlag;
    public final ExperienceTracer tracer;

    public final ThreadKey threadKey;

    public final SettingsNavigator host;

    /**
     * Same null, lock, secondaryLock scheme, owned by isSingleClickEnabled.
     */
    public Object singleClickFlag;

    public MediaPickerEditGates(SettingsNavigator host, ThreadKey threadKey) {
        // The tracer is fetched from the global provider once, so both gates of an instance report
        // to the same logger.
        tracer = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
        this.host = host;
        this.threadKey = threadKey;
    }

    /**
     * Multi-select depends on FeatureGate 56, read once after Initializer.init() and stored
     * globally in MultiSelectKillSwitch.
     */
    public static boolean isMultiSelectEnabled(MediaPickerEditGates gates) {
        Object flag = gates.multiSelectFlag;
        boolean result = false;
        if (flag == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            ExperienceTracer gateTracer = gates.tracer;
            gateTracer.beginMethod("mlite.mediaedit.multiselectablemediapickertoedit.multiselectablemediapickertoedit.MultiSelectableMediaPickerToEditImplementation", "mlite.mediapicker.edit.MediaPickerEditInterfaceSpec");

            try {
                int state = MultiSelectKillSwitch.state;
                Boolean enabled;
                // Loading is skipped only when the static switch has state 1 and a non-null value;
                // otherwise it is loaded now under a kill-switch trace and reused by later calls
                // from any instance.
                if (state != 1 || (enabled = MultiSelectKillSwitch.value) == null) {
                    if (MultiSelectKillSwitch.value == null || state != 1) {
                        ExperienceRegistry.nextId.getAndIncrement();
                        gateTracer.beginKillSwitch("mlite.mediaedit.multiselectablemediapickertoedit.MultiSelectableMediaPickerToEditKillSwitch");

                        try {
                            // init is reached only on this loading path, so it does not run again
                            // once the static switch is loaded.
                            Initializer.init();
                            MultiSelectKillSwitch.value = FeatureGate.isEnabled(56, false);
                            // State is set after the value, so if init or FeatureGate throws, the
                            // switch stays unloaded and a later instance tries again.
                            MultiSelectKillSwitch.state = 1;
                        } catch (Exception e) {
                            throw e;
                        } finally {
                            gateTracer.endKillSwitch();
                        }
                    }

                    enabled = MultiSelectKillSwitch.value;
                }

                if (enabled) {
                    gates.multiSelectFlag = ExperienceRegistry.lock;
                } else {
                    gates.multiSelectFlag = ExperienceRegistry.secondaryLock;
                }
            } catch (Exception e) {
                // A failure fixes this instance's gate as off before the exception propagates.
                gates.multiSelectFlag = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                gateTracer.endMethod();
            }
        }

        flag = gates.multiSelectFlag;
        if (flag != ExperienceRegistry.secondaryLock) {
            result = true;
        }

        return result;
    }

    /**
     * Same steps as isMultiSelectEnabled but with no Initializer or FeatureGate call: loading just
     * stores true, so the gate is on unless an exception occurs or the stored static value is
     * false.
     */
    public static boolean isSingleClickEnabled(MediaPickerEditGates gates) {
        Object flag = gates.singleClickFlag;
        boolean result = false;
        if (flag == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            ExperienceTracer gateTracer = gates.tracer;
            gateTracer.beginMethod("mlite.mediaedit.singleclickmediapickertoedit.singleclickmediapickertoedit.SingleClickMediaPickerToEditImplementation", "mlite.mediapicker.edit.MediaPickerEditInterfaceSpec");

            try {
                int state = SingleClickKillSwitch.state;
                Boolean enabled;
                if (state != 1 || (enabled = SingleClickKillSwitch.value) == null) {
                    if (SingleClickKillSwitch.value == null || state != 1) {
                        ExperienceRegistry.nextId.getAndIncrement();
                        gateTracer.beginKillSwitch("mlite.mediaedit.singleclickmediapickertoedit.SingleClickMediaPickerToEditKillSwitch");

                        try {
                            SingleClickKillSwitch.value = true;
                            SingleClickKillSwitch.state = 1;
                        } catch (Exception e) {
                            throw e;
                        } finally {
                            gateTracer.endKillSwitch();
                        }
                    }

                    enabled = SingleClickKillSwitch.value;
                }

                if (enabled) {
                    gates.singleClickFlag = ExperienceRegistry.lock;
                } else {
                    gates.singleClickFlag = ExperienceRegistry.secondaryLock;
                }
            } catch (Exception e) {
                gates.singleClickFlag = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                gateTracer.endMethod();
            }
        }

        // Any flag other than secondaryLock counts as on.
        flag = gates.singleClickFlag;
        if (flag != ExperienceRegistry.secondaryLock) {
            result = true;
        }

        return result;
    }
}
