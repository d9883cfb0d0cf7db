/*
 * Logs a tap on the call banner and calls handleCallEnd with a null id. That call opens the call
 * screen and never shows the mismatch toast.
 */
package app.mlite;

import android.view.View;

public final class CallViewClickListener implements View.OnClickListener {
    public final CallViewHolder holder;

    public CallViewClickListener(CallViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.log(view);
        RsysCallController session = RsysCallController.getInstance();
        session.handleCallEnd(null);
    }
}
