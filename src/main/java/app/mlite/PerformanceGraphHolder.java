/*
 * Pairs a graph view with a 360-slot float sample buffer allocated in the constructor.
 */
package app.mlite;

import com.facebook.optic.PerformanceGraphView;

public final class PerformanceGraphHolder {

    public float[] samples;

    public final PerformanceGraphView graphView;

    public PerformanceGraphHolder(PerformanceGraphView view) {
        graphView = view;
        samples = new float[360];
    }

}
