/*
 * On a click, logs it, closes the dialog and then calls host.dismisser.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.block.view.groupwarning.GroupWarningDialogFragment;

/** The warning's main button: the warning closes and the group opens. */
public final class GroupWarningPrimaryListener implements View.OnClickListener {
    public final GroupWarningHost host;
    public final GroupWarningDialogFragment fragment;

    public GroupWarningPrimaryListener(GroupWarningHost host, GroupWarningDialogFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        fragment.dismiss();
        // Called after the dialog is dismissed, so the group opens with the warning already gone.
        host.dismisser.dismiss();
    }
}
