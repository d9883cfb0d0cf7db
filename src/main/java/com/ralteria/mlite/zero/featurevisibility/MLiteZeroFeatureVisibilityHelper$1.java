package com.ralteria.mlite.zero.featurevisibility;

import app.mlite.ZeroFeatureVisibility;

/** Records one use of a zero-rated feature off the caller's thread. */
public final class MLiteZeroFeatureVisibilityHelper$1 implements Runnable {
    public final String feature;

    public MLiteZeroFeatureVisibilityHelper$1(String feature) {
        this.feature = feature;
    }

    @Override
    public final void run() {
        ZeroFeatureVisibility.recordFeatureUse(this.feature);
    }
}
