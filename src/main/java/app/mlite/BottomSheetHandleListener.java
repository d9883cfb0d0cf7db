/*
 * Callback that BottomSheetHandleClickListener invokes when the handle is tapped while
 * accessibility is enabled.
 */
package app.mlite;

public interface BottomSheetHandleListener {
    void onHandleTapped();
}
