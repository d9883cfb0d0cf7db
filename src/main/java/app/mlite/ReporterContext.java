/*
 * Feeds activity lifecycle events into the activity state tracker once start() registers this
 * object with the Application. Every callback except onActivitySaveInstanceState goes through
 * update. That method stamps the shared Clock2 with the current uptime before recording the state,
 * so getExtraData hands out a clock holding the time of the latest event. The started and stopped
 * callbacks also keep a count of started activities under this object's lock. They call the
 * listener, outside that lock, when the count leaves or reaches zero.
 */
package app.mlite;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * The lifecycle collector: records each activity's lifecycle state in the activity state
 * tracker and tells the listener when the app comes to the foreground (an activity started) or
 * goes to the background (none started).
 */
public final class ReporterContext implements Collector, Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final ReportFileSet files;
    public final CollectorManager collectorManager;
    public final ActivityStateTracker tracker;
    public final EntityNames entityNames;
    public final LifecycleListener listener;
    public final Clock2 clock;
    /**
     * Activities started and not yet stopped; read and written only inside synchronized (this).
     */
    private int startedActivities;

    public ReporterContext(Application application, ReportFileSet files,
            CollectorManager collectorManager, ActivityStateTracker tracker, EntityNames entityNames,
            LifecycleListener listener, Clock2 clock) {
        this.application = application;
        this.files = files;
        this.collectorManager = collectorManager;
        this.tracker = tracker;
        this.entityNames = entityNames;
        this.listener = listener;
        this.clock = clock;
    }

    @Override
    public SessionEventType getType() {
        return SessionEventType.LIFECYCLE;
    }

    @Override
    public void start() {
        // Callbacks arrive only after this call, so activities already started before it are not
        // counted.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public Clock2 getExtraData() {
        return clock;
    }

    private void update(Activity activity, ActivityState state) {
        // Uptime, which does not advance while the device sleeps, is stored before the state is
        // recorded.
        clock.lastTime = SystemClock.uptimeMillis();
        tracker.updateEntityState(activity, state);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        update(activity, ActivityState.ACTIVITY_CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        update(activity, ActivityState.ACTIVITY_STARTED);
        boolean cameToForeground;
        synchronized (this) {
            // The post-increment tests the old value: 0 becomes 1 and reports foreground, while 1
            // becomes 2 and reports nothing.
            cameToForeground = startedActivities++ == 0;
        }
        if (cameToForeground) {
            listener.onForegroundChanged(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        update(activity, ActivityState.ACTIVITY_RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        update(activity, ActivityState.ACTIVITY_PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        update(activity, ActivityState.ACTIVITY_STOPPED);
        boolean wentToBackground;
        synchronized (this) {
            // Clamped at zero so a stop without a counted start cannot go negative; at 0 such a
            // stop still reports the background again.
            startedActivities = Math.max(0, startedActivities - 1);
            wentToBackground = startedActivities == 0;
        }
        if (wentToBackground) {
            listener.onForegroundChanged(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        update(activity, ActivityState.ACTIVITY_DESTROYED);
    }
}
