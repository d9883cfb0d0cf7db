// Stand-in for outside code (app-state logger): passes each activity's lifecycle steps to the app-state logger.
package com.facebook.analytics.appstatelogger;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.mlite.ActivityState;
import app.mlite.AppStateLoggerCore;

/**
 * Every callback except onActivitySaveInstanceState, which does nothing, calls the static
 * onEntityStateChanged with the stored core, the activity and the matching ActivityState.
 */
public final class AppStateLoggerCore$AppStateActivityLifecycleCallbacks
        implements Application.ActivityLifecycleCallbacks {
    public final AppStateLoggerCore core;

    public AppStateLoggerCore$AppStateActivityLifecycleCallbacks(AppStateLoggerCore core) {
        this.core = core;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppStateLoggerCore.onEntityStateChanged(core, activity, ActivityState.ACTIVITY_CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppStateLoggerCore.onEntityStateChanged(core, activity, ActivityState.ACTIVITY_STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppStateLoggerCore.onEntityStateChanged(core, activity, ActivityState.ACTIVITY_RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppStateLoggerCore.onEntityStateChanged(core, activity, ActivityState.ACTIVITY_PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppStateLoggerCore.onEntityStateChanged(core, activity, ActivityState.ACTIVITY_STOPPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppStateLoggerCore.onEntityStateChanged(core, activity, ActivityState.ACTIVITY_DESTROYED);
    }
}
