/*
 * Click handler for the leave-conversation action. Each click logs the view click, builds a leave
 * dialog fragment from the context's resources and the thread key, and adds it to the given
 * fragment manager.
 */
package app.mlite;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.threadview.view.threadaction.leaveconversation.LeaveConversationDialogFragment;

/** Click handler that shows the dialog to leave a conversation. */
public final class LeaveConversationClickListener implements View.OnClickListener {
    public final Context context;
    public final ThreadKey threadKey;
    public final FragmentManager fragmentManager;

    public LeaveConversationClickListener(
            Context context, ThreadKey threadKey, FragmentManager fragmentManager) {
        this.context = context;
        this.threadKey = threadKey;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        LeaveConversationDialogFragment fragment =
                LeaveConversationDialogFragment.create(context.getResources(), threadKey);
        // The fixed tag identifies this dialog within the fragment manager.
        FragmentUtil.addFragment(fragmentManager, fragment, "leave_convo_dialog");
    }
}
