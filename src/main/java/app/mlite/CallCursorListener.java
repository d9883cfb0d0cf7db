/*
 * Fills the call screen's label and displayName from a loaded query cursor, and clears them when
 * the cursor is reset. An empty cursor is handled like a failed load: the fields are cleared and
 * an error is shown for errorTarget.
 */
package app.mlite;

import com.ralteria.mlite.rtc.view.CallActivity;

public final class CallCursorListener implements CursorCallback {
    public final CallActivity activity;
    public final String errorTarget;

    @Override
    public final void onCursorReset() {
        final CallActivity callActivity = this.activity;
        callActivity.cursorHolder.setCursor(null);
        callActivity.labelView.setText("");
        callActivity.displayName = null;
    }

    @Override
    public final void onCursorLoaded(Object obj) {
        MediaRowCursor mediaRowCursor2 = (MediaRowCursor) obj;
        if (mediaRowCursor2.moveToFirst()) {
            final CallActivity callActivity = this.activity;
            callActivity.cursorHolder.setCursor(mediaRowCursor2);
            // checkOpen runs before each read. Both reads take column 2 of the first row, so the
            // label and displayName hold the same text.
            mediaRowCursor2.checkOpen();
            callActivity.labelView.setText(mediaRowCursor2.resultSet.getString(mediaRowCursor2.getPosition(), 2));
            mediaRowCursor2.checkOpen();
            callActivity.displayName = mediaRowCursor2.resultSet.getString(mediaRowCursor2.getPosition(), 2);
            return;
        }
        // Reached when moveToFirst fails, meaning the cursor has no rows.
        final CallActivity callActivity2 = this.activity;
        callActivity2.cursorHolder.setCursor(null);
        callActivity2.labelView.setText("");
        callActivity2.displayName = null;
        Mlite.getApplicationService().showError(this.errorTarget);
    }

    public CallCursorListener(CallActivity callActivity, String str) {
        this.activity = callActivity;
        this.errorTarget = str;
    }
}
