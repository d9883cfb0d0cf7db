package com.ralteria.mlite.coreui.base;

import app.mlite.AsyncListFactory;
import app.mlite.DatabaseHolder;
import app.mlite.DeviceLockState;
import app.mlite.ResumeHandler;
import app.mlite.UserSession;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's plain screens. Subclasses extend the onActivity* hooks, which run inside the
 * matching lifecycle callbacks. A screen that needs a signed-in user (the default) closes when
 * there is none.
 */
public abstract class MLiteBaseActivity extends AppCompatActivity {
    public final boolean requiresLogin;
    /** When false, the back key sends the task to the background instead of closing the screen. */
    public boolean dismissOnBack = true;
    public final ScreenLock screenLock = new ScreenLock();
    public final ActivityHelper activityHelper = new ActivityHelper(this);
    /** Holds a DeviceLockState token while this screen is resumed, as the front door screens do. */
    public final ResumeHandler resumeHandler = new ResumeHandler(this);

    public MLiteBaseActivity() {
        this(true);
    }

    public MLiteBaseActivity(boolean requiresLogin) {
        this.requiresLogin = requiresLogin;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (requiresLogin && !UserSession.getInstance().isLoggedIn()) {
            finish();
            return;
        }
        onActivityCreate(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        onActivityStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumeHandler.onResume();
        setRequestedOrientation(screenLock.enabled ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        onActivityResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        DeviceLockState.release(resumeHandler.lock);
    }

    @Override
    public final void onStop() {
        onActivityStop();
        super.onStop();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onActivityNewIntent(intent);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        onActivitySaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        activityHelper.dispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activityHelper.dispatcher.onActivityResult(requestCode);
    }

    @Override
    public void onBackPressed() {
        if (dismissOnBack) {
            super.onBackPressed();
        } else {
            moveTaskToBack(true);
        }
    }

    /** Makes list controllers over the app database for this screen. */
    public AsyncListFactory getAsyncListFactory() {
        return new AsyncListFactory(DatabaseHolder.database);
    }

    public void onActivityCreate(Bundle savedInstanceState) {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityStop() {
    }

    public void onActivityNewIntent(Intent intent) {
    }

    public void onActivitySaveInstanceState(Bundle outState) {
    }
}
