package com.ralteria.mlite.coreui.base;

import app.mlite.ActionDispatcher;

import androidx.fragment.app.FragmentActivity;

/**
 * Per-screen helpers of an {@link MLiteBaseActivity}: the runtime permission requests, whose
 * results the activity routes here.
 */
public final class ActivityHelper {
    public final ActionDispatcher dispatcher;

    public ActivityHelper(FragmentActivity activity) {
        this.dispatcher = new ActionDispatcher(activity);
    }
}
