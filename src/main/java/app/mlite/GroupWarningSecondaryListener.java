/*
 * On a click, logs it and closes the dialog. It never calls host.dismisser, so the group click
 * ends here.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.block.view.groupwarning.GroupWarningDialogFragment;

/** The warning's second button: the warning closes and the group stays closed. */
public final class GroupWarningSecondaryListener implements View.OnClickListener {
    public final GroupWarningHost host;
    public final GroupWarningDialogFragment fragment;

    public GroupWarningSecondaryListener(GroupWarningHost host, GroupWarningDialogFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        fragment.dismiss();
    }
}
