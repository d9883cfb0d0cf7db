/*
 * Registers for the application's activity callbacks during early Java init. It then counts
 * resumed activities and sets the global foreground flag from that count on each resume and pause,
 * ignoring the other callbacks.
 */
package app.mlite;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Keeps CollectorGlobals.appInForeground up to date: the app is in front while one of its
 * activities is resumed.
 */
public final class AppStateDetector implements LacrimaPlugin, Application.ActivityLifecycleCallbacks {
    public final Context context;
    /**
     * Only the synchronized resume and pause callbacks change this count.
     */
    private int resumedActivities;

    public AppStateDetector(Context context) {
        this.context = context;
    }

    @Override
    public void onEarlyJavaInit(LacrimaConfig config) {
        config.application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onEarlyNativeInit(LacrimaConfig config) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        resumedActivities++;
        CollectorGlobals.setAppInForeground(true);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // Clamped so that a pause without a matching resume, such as for an activity resumed
        // before registration, cannot make the count negative. For example, with two activities
        // resumed, one pause leaves 1 and the app stays in front.
        resumedActivities = Math.max(0, resumedActivities - 1);
        CollectorGlobals.setAppInForeground(resumedActivities > 0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
