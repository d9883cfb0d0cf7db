/*
 * Picks the seen-heads ViewUpdater. It returns a no-op when the experiment is off, or when the
 * device is low-end and not in the persistent inbox. Otherwise it returns an animated or a static
 * updater, chosen by an experiment flag that defaults to animated.
 */
package app.mlite;

import android.content.res.Resources;
import android.view.ViewGroup;

public final class SeenHeadsViewFactory {
    public static ViewUpdater create(Resources resources, SeenHeadsView seenHeadsView, ViewGroup viewGroup, boolean isPersistentInbox) {
        if (!SeenHeadsExperiments.isEnabled() || (!isPersistentInbox && DeviceCapabilities.isLowEndDevice())) {
            return new NoopViewUpdater();
        }
        return ExperimentConfig.getInstance().getBoolean(1, (short) -32720, true) ? new AnimatedViewUpdater(resources, seenHeadsView, viewGroup) : new StaticViewUpdater(resources, seenHeadsView, viewGroup);
    }
}
