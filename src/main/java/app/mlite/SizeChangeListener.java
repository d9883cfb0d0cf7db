/*
 * Declares a single callback that receives two int values on a size change.
 */
package app.mlite;

public interface SizeChangeListener {
    void onSizeChanged(int i, int i2);
}
