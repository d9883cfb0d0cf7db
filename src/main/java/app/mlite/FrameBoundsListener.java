/*
 * Declares one callback taking four ints and a boolean on a layout change.
 */
package app.mlite;

public interface FrameBoundsListener {
    void onLayoutChanged(int i, int i2, int i3, int i4, boolean z);
}
