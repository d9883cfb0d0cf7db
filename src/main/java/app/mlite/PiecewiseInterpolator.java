/*
 * Interpolator whose output follows a fixed table of values, with inputs at or beyond 0 and 1
 * pinned to exactly 0 and 1 whatever the table's end values are.
 */
package app.mlite;

import android.view.animation.Interpolator;

/**
 * Simple class used to perform linear interpolation between a fixed number of equally spaced values
 */
public abstract class PiecewiseInterpolator implements Interpolator {

    public final float[] values;
    public final float stepSize;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // The table needs at least two values, because the step is one divided by the number of
        // gaps.
        stepSize = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        } else if (input <= 0f) {
            return 0f;
        }

        // The min keeps index + 1 inside the table. Example: with values {0, 0.5, 1, 0.8},
        // stepSize is 1/3, and input 0.5 gives index 1, iStart 1/3, alpha 0.5 and a result of
        // 0.75.
        int index = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float iStart = index * stepSize;
        float rampStartAlpha = (input - iStart) / stepSize;
        float rampStart = values[index];
        return rampStart + rampStartAlpha * (values[index + 1] - rampStart);
    }
}
