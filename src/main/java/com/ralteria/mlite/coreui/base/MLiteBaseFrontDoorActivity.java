/*
 * Base activity that runs each Android lifecycle callback through super and then forwards it to an
 * ActivityDelegate, wrapping most callbacks in Systrace events when trace tag 4 is enabled. The
 * lifecycle overrides are final. Subclasses plug in through the empty hooks onPostResumeFragments,
 * onPostStart and handleNewIntent, and by overriding notifyCreate and notifyDestroy, which run
 * inside onCreate and onDestroy. Every input dispatch records a user interaction before it reaches
 * the view tree. instanceStateSaved is set when state is saved and cleared on resume; while it is
 * set, back presses are dropped, and it is also passed to permission-result dispatch. Resources
 * come from a shared holder, and the base context is replaced by a wrapped one.
 */
package com.ralteria.mlite.coreui.base;

import app.mlite.StoryHostActivity;
import app.mlite.ReleaseTypeImpl;
import app.mlite.Logger;
import app.mlite.BaseActivityLifecycleImpl;
import app.mlite.ReleaseType;
import app.mlite.ToastHelper;
import app.mlite.TraceEventBuilder;
import app.mlite.TraceSection;
import app.mlite.ActivityLifecycleHost;
import app.mlite.ThemeManager;
import app.mlite.WindowStyler;
import app.mlite.UserInteractionTracker;
import app.mlite.ComposerListener;
import app.mlite.ComposerDelegateCallback;
import app.mlite.ActivityDelegate;
import app.mlite.BaseActivityLifecycle;
import app.mlite.ContextWrapperFactory;
import app.mlite.ComposerCallbacks;
import app.mlite.DeviceLockState;
import app.mlite.ResumeHandler;
import app.mlite.ActivityResultHandler;
import app.mlite.ResourcesHolder;
import app.mlite.PlaceholderMarker;
import app.mlite.SessionFlagsProvider;
import app.mlite.PluginInterfaceFactory;
import app.mlite.SessionFlags;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.crudolib.sso.view.FrontDoorActivity;
import com.facebook.systrace.Systrace;
import com.facebook.systrace.SystraceMessage;

public abstract class MLiteBaseFrontDoorActivity extends FrontDoorActivity implements ActivityLifecycleHost, StoryHostActivity, PlaceholderMarker, SessionFlagsProvider {
    /**
     * Receives most lifecycle callbacks after super has run, and owns the composer callbacks,
     * session flags and dispatcher used below.
     */
    public final ActivityDelegate activityDelegate = ActivityDelegate.create(this);
    public final ActivityResultHandler activityResultHandler = new ActivityResultHandler(this);
    /**
     * Told about each onResume, and its lock is released in every onPause.
     */
    public final ResumeHandler resumeHandler = new ResumeHandler(this);
    public final BaseActivityLifecycle uiDelegate = BaseActivityLifecycle.create(this);
    public final ContextWrapperFactory contextWrapper = ContextWrapperFactory.getInstance();
    /**
     * True from onSaveInstanceState(Bundle) until the next onResume.
     */
    public boolean instanceStateSaved;

    /**
     * Emits an event carrying the concrete subclass's simple name, for example "MainActivity" when
     * MainActivity is running, and does no work at all when tag 4 is off.
     */
    private final void traceActivity(String traceMessageText) {
        if (Systrace.isTagEnabled(4L)) {
            TraceEventBuilder builder = SystraceMessage.A00(SystraceMessage.A00, traceMessageText);
            builder.addArg("ActivityName", getClass().getSimpleName());
            builder.flush();
        }
    }

    /**
     * Each traced lifecycle method calls this once per traceActivity call, after its own work is
     * done.
     */
    public static final void traceMarker() {
        if (Systrace.isTagEnabled(4L)) {
            SystraceMessage.A00(SystraceMessage.A01, "").flush();
        }
    }

    @Override
    public final void onResumeFragments() {
        traceActivity("Activity.onResumeFragments");
        super.onResumeFragments();
        this.activityDelegate.onResumeFragments();
        // The subclass hook runs only after super and the delegate have handled the callback.
        onPostResumeFragments();
        traceMarker();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        this.activityDelegate.onAttachFragment(fragment);
    }

    /**
     * Bumps the shared plugin call counter and opens and closes a trace section named for the
     * plugin's onDestroy. Overrides must call super to keep this.
     */
    public void notifyDestroy() {
        BaseActivityLifecycleImpl lifecycle = this.uiDelegate.plugin.implementation;
        PluginInterfaceFactory.callCounter.getAndIncrement();
        TraceSection trace = lifecycle.trace;
        trace.begin("mlite.coreui.baseactivitylifecycle.BaseActivityLifecycleInterfaceSpec", "onDestroy");
        trace.end();
    }

    /**
     * Like notifyDestroy, but for onCreate. It runs between super.onCreate and delegate.onCreate.
     */
    public void notifyCreate(Bundle bundle) {
        BaseActivityLifecycleImpl lifecycle = this.uiDelegate.plugin.implementation;
        PluginInterfaceFactory.callCounter.getAndIncrement();
        TraceSection trace = lifecycle.trace;
        trace.begin("mlite.coreui.baseactivitylifecycle.BaseActivityLifecycleInterfaceSpec", "onCreate");
        trace.end();
    }

    // Created lazily and cached on the delegate.
    @Override
    public final ComposerCallbacks getComposerCallbacks() {
        ActivityDelegate delegate = this.activityDelegate;
        ComposerCallbacks callbacks = delegate.composerCallbacks;
        if (callbacks == null) {
            FragmentActivity activity = delegate.activity;
            ComposerDelegateCallback callback = new ComposerDelegateCallback(delegate);
            ComposerListener listener = delegate.composerListener;
            // Built from the delegate's activity, a callback that wraps the delegate, and the
            // delegate's listener.
            callbacks = new ComposerCallbacks(activity, callback, listener);
            delegate.composerCallbacks = callbacks;
        }
        return callbacks;
    }

    @Override
    public final SessionFlags getSessionFlags() {
        return activityDelegate.sessionFlags;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Super receives only the wrapped context, so every context lookup made through this
        // activity sees the wrapper's result.
        super.attachBaseContext(this.contextWrapper.wrap(context));
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // The interaction is recorded before dispatch, so it counts whatever super returns. The
        // other dispatch overrides follow the same pattern.
        UserInteractionTracker.onInteraction(1);
        return super.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        UserInteractionTracker.onInteraction(1);
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        UserInteractionTracker.onInteraction(1);
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        UserInteractionTracker.onInteraction(1);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        UserInteractionTracker.onInteraction(1);
        return super.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final Resources getResources() {
        // Ignores this activity's own resources and returns the shared holder's instance.
        return ResourcesHolder.get();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ActivityDelegate delegate = this.activityDelegate;
        // The dispatcher gets only the request code, and the handler gets the request code and
        // intent. resultCode reaches neither of them.
        ToastHelper.onEvent(delegate.activity, "activity-result");
        delegate.dispatcher.onActivityResult(requestCode);
        this.activityResultHandler.onActivityResult(requestCode, intent);
    }

    @Override
    public void onBackPressed() {
        ToastHelper.onEvent(this.activityDelegate.activity, "back-pressed");
        // Between a state save and the next onResume, the press is logged and dropped instead of
        // reaching super.
        if (this.instanceStateSaved) {
            Logger.warn("MLiteBaseFrontDoorActivity", "back press called after save instance state failed since fragment  modification is not allowed at this time");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        traceActivity("Activity.onCreate");
        ActivityDelegate delegate = this.activityDelegate;
        // The delegate's pre-create step runs before super.onCreate and before any trace event of
        // its own.
        delegate.onPreCreate();
        traceActivity("Activity.onPreCreate");
        traceMarker();
        traceActivity("Activity<super>.onCreate");
        super.onCreate(bundle);
        traceMarker();
        // Subclass setup in notifyCreate is already done when delegate.onCreate runs.
        notifyCreate(bundle);
        delegate.onCreate();
        traceMarker();
        // Window styling with the current theme comes last, after all subclass and delegate setup.
        WindowStyler.apply(getWindow(), ThemeManager.get(this));
    }

    @Override
    public final void onDestroy() {
        traceActivity("Activity.onDestroy");
        super.onDestroy();
        // The order is super first, then the delegate, then the notifyDestroy hook, so subclass
        // teardown sees the delegate already destroyed.
        this.activityDelegate.onDestroy();
        notifyDestroy();
        // Counts a call on the release-type plugin and opens and closes its "watchForMemoryLeak"
        // trace section once teardown is done.
        ReleaseTypeImpl releaseType = ReleaseType.INSTANCE.plugin.implementation;
        PluginInterfaceFactory.callCounter.getAndIncrement();
        TraceSection trace = releaseType.trace;
        trace.begin("mlite.thunks.releasetype.releasetype.ReleaseTypeInterfaceSpec", "watchForMemoryLeak");
        trace.end();
        traceMarker();
    }

    public void onPostResumeFragments() {
    }

    public void onPostStart() {
    }

    public void handleNewIntent(Intent intent) {
    }

    @Override
    public final void onNewIntent(Intent intent) {
        traceActivity("Activity.onNewIntent");
        super.onNewIntent(intent);
        ToastHelper.onEvent(this.activityDelegate.activity, "new-intent");
        // The subclass hook receives the new intent after super.onNewIntent and the event report.
        handleNewIntent(intent);
        traceMarker();
    }

    @Override
    public final void onPause() {
        traceActivity("Activity.onPause");
        super.onPause();
        this.activityDelegate.onPause();
        // Releases the lock held by the resume handler on every pause.
        DeviceLockState.release(this.resumeHandler.lock);
        traceMarker();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityDelegate delegate = this.activityDelegate;
        // Passes instanceStateSaved so the dispatcher can tell whether state has already been
        // saved.
        delegate.dispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, this.instanceStateSaved);
    }

    @Override
    public final void onResume() {
        traceActivity("Activity.onResume");
        super.onResume();
        this.activityDelegate.onResume();
        this.resumeHandler.onResume();
        // Cleared only after the delegate and resume handler have run, which lets back presses
        // through again.
        this.instanceStateSaved = false;
        traceMarker();
    }

    @Override
    public final void onStart() {
        traceActivity("Activity.onStart");
        super.onStart();
        this.activityDelegate.onStart();
        onPostStart();
        traceMarker();
    }

    @Override
    public final void onStop() {
        traceActivity("Activity.onStop");
        super.onStop();
        this.activityDelegate.onStop();
        traceMarker();
    }

    @Override
    public final void setContentView(int i) {
        traceActivity("Activity.setContentView");
        super.setContentView(i);
        traceMarker();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        traceActivity("Activity.onSaveInstanceState");
        ToastHelper.onEvent(this.activityDelegate.activity, "save-instance-state");
        // Set before super saves state, so a back press that arrives during the save is already
        // blocked.
        this.instanceStateSaved = true;
        super.onSaveInstanceState(bundle);
        traceMarker();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        traceActivity("Activity.onSaveInstanceState");
        ToastHelper.onEvent(this.activityDelegate.activity, "save-instance-state");
        super.onSaveInstanceState(bundle, persistableBundle);
        traceMarker();
    }
}
