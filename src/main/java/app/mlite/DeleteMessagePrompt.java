/*
 * Shows a confirmation dialog before a message is deleted. The thread's offline id and key are
 * fixed at construction. onDeleteMessage adds the message id and timestamp, stores everything as
 * the dialog's data bundle, and adds the dialog to the FragmentManager under the tag
 * delete_message. An experiment flag chooses between two dialog variants, which differ in title,
 * plural message resource and positive button text.
 */
package app.mlite;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

final public class DeleteMessagePrompt implements DeleteMessageListener {
    public final Context context;
    public final FragmentManager cache;
    public final String threadId;
    public final ThreadKey threadKey;

    public DeleteMessagePrompt(Context context, FragmentManager fragmentManager, String str, ThreadKey threadKey) {
        this.context = context;
        this.cache = fragmentManager;
        this.threadId = str;
        this.threadKey = threadKey;
    }

    @Override
    public final void onDeleteMessage(String str, long j, int i) {
        Context context = this.context;
        FragmentManager fragmentManager = this.cache;
        ConfirmationDialogBuilder confirmationDialogBuilder;
        String str2 = this.threadId;
        ThreadKey threadKey = this.threadKey;
        // The payload under data holds offline_threading_id, thread_key, message_id and
        // timestamp_ms. Both variants attach it unchanged.
        Bundle bundle = new Bundle();
        bundle.putString("offline_threading_id", str2);
        bundle.putParcelable("thread_key", threadKey);
        bundle.putString("message_id", str);
        bundle.putLong("timestamp_ms", j);
        // When the experiment flag reads true, the titled variant is shown and the method returns
        // early; otherwise the untitled one below is used.
        if (ExperimentConfig.getInstance().getBoolean(1, (short) -32638, false)) {
            confirmationDialogBuilder = new ConfirmationDialogBuilder(context.getResources());
            confirmationDialogBuilder.setId(2);
            confirmationDialogBuilder.setTitleRes(2131821313);
            // The count i both selects the quantity form and fills the format placeholder.
            // Deleting 3 messages gives the plural text with 3 inserted, and i = 1 gives the
            // singular form in English.
            confirmationDialogBuilder.setMessage(context.getResources().getQuantityString(2131689478, i, new Object[]{Integer.valueOf(i)}));
            confirmationDialogBuilder.setDestructive(true);
            confirmationDialogBuilder.setPositiveButtonRes(2131821312);
            confirmationDialogBuilder.setNegativeButtonRes(2131820681);
            Bundle bundle2 = confirmationDialogBuilder.arguments;
            bundle2.putBundle("data", bundle);
            bundle2.putBoolean("findListenerFromParent", false);
            FragmentUtil.addFragment(fragmentManager, confirmationDialogBuilder.buildFragment(), "delete_message");
            return;
        }
        confirmationDialogBuilder = new ConfirmationDialogBuilder(context.getResources());
        confirmationDialogBuilder.setId(2);
        // This variant sets no title and uses a different plural resource and positive button
        // text. The id 2, the destructive style, the negative button and the
        // findListenerFromParent flag match the other branch.
        confirmationDialogBuilder.setMessage(context.getResources().getQuantityString(2131689473, i, new Object[]{Integer.valueOf(i)}));
        confirmationDialogBuilder.setDestructive(true);
        confirmationDialogBuilder.setPositiveButtonRes(2131820758);
        confirmationDialogBuilder.setNegativeButtonRes(2131820681);
        Bundle bundle22 = confirmationDialogBuilder.arguments;
        bundle22.putBundle("data", bundle);
        bundle22.putBoolean("findListenerFromParent", false);
        FragmentUtil.addFragment(fragmentManager, confirmationDialogBuilder.buildFragment(), "delete_message");
    }
}
