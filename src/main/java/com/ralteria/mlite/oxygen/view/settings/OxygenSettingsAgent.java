package com.ralteria.mlite.oxygen.view.settings;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.mlite.LiveDataSource;
import app.mlite.UserSession;

import com.ralteria.mlite.oxygen.MLiteOxygenTosDisplayManager;

/**
 * Reads whether the terms of service are accepted each time the settings screen starts, and
 * publishes it in source.
 */
public final class OxygenSettingsAgent implements LifecycleObserver {
    /** The key of the settings row. */
    public static final String KEY = "oxygen_tos_accepted";

    public final LiveDataSource<Boolean> source = new LiveDataSource<>();

    public OxygenSettingsAgent(Context context) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        source.setValue(UserSession.get().hasAcceptedTos());
    }

    public void setAccepted(boolean accepted) {
        MLiteOxygenTosDisplayManager.setAccepted(accepted);
        source.setValue(accepted);
    }
}
