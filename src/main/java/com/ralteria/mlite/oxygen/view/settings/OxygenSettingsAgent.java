package com.ralteria.mlite.oxygen.view.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.mlite.LiveDataSource;

/**
 * Reads whether the terms of service are accepted each time the settings screen starts, and
 * publishes it in source.
 */
public final class OxygenSettingsAgent implements LifecycleObserver {
    public static final String KEY = "oxygen_tos_accepted";

    public final SharedPreferences preferences;
    public final LiveDataSource<Boolean> source = new LiveDataSource<>();

    public OxygenSettingsAgent(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        source.setValue(preferences.getBoolean(KEY, false));
    }

    public void setAccepted(boolean accepted) {
        preferences.edit().putBoolean(KEY, accepted).apply();
        source.setValue(accepted);
    }
}
