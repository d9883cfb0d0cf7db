// Stand-in for outside code: the camera library's debug view that draws a graph of frame timings.
package com.facebook.optic;

import android.content.Context;
import android.view.View;

public class PerformanceGraphView extends View {
    public PerformanceGraphView(Context context) {
        super(context);
    }
}
