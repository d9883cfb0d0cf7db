/*
 * Click handler for a bottom-sheet handle: it logs every click, then, only when accessibility is
 * enabled, tells the handle's listener that the handle was tapped.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.bottomsheet.handle.MigBottomSheetHandle;

public final class BottomSheetHandleClickListener implements View.OnClickListener {
    public final Context context;
    public final MigBottomSheetHandle handle;

    public BottomSheetHandleClickListener(MigBottomSheetHandle migBottomSheetHandle, Context context) {
        this.handle = migBottomSheetHandle;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        if (AccessibilityUtil.isEnabled(this.context)) {
            BottomSheetHandleListener bottomSheetHandleListener = this.handle.listener;
            // With accessibility on, a handle with no listener makes the click throw rather than
            // be ignored.
            if (bottomSheetHandleListener == null) {
                throw new NullPointerException();
            }
            bottomSheetHandleListener.onHandleTapped();
        }
    }
}
