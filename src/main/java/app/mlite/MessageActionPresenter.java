/*
 * Carries out a tapped item of the message action sheet, using the message fields stored in the
 * sheet fragment's arguments. perform checks the item's action against copy, forward and delete in
 * that order, and any other action does nothing. Forward and delete rebuild a ThreadKey from the
 * stored key string. Delete passes its fields on to the delete sheet through a new argument
 * bundle.
 */
package app.mlite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.share.view.ShareActivity;
import com.ralteria.mlite.threadview.plugins.interfaces.messageaction.MessageActionItem;
import com.ralteria.mlite.threadview.view.messageaction.MessageActionFragment;
import com.ralteria.mlite.threadview.view.messageaction.delete.DeleteActionsFragment;

/**
 * Runs the actions of the message action sheet on the message that the dialog's arguments name:
 * copy puts the text on the clipboard, forward opens the share screen with the text, delete opens
 * the delete choices (for you, and for everyone on the user's own messages).
 */
public final class MessageActionPresenter {
    public final MessageActionInterface plugin;

    public MessageActionPresenter(MessageActionInterface plugin) {
        this.plugin = plugin;
    }

    public void perform(MessageActionFragment fragment, MessageActionItem item, Context context) {
        // requireArguments throws when the sheet was shown without arguments, so every action
        // depends on them being set.
        Bundle arguments = fragment.requireArguments();
        if (MessageActionItem.ACTION_COPY.equals(item.action)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is made without a label.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, arguments.getString("MESSAGE_TEXT")));
        } else if (MessageActionItem.ACTION_FORWARD.equals(item.action)) {
            // The intent names the share screen by class. It carries the text to share and the id,
            // thread key and time of the forwarded message; a missing TIMESTAMP reads as 0.
            Intent forward = new Intent(Intent.ACTION_SEND).setClass(context, ShareActivity.class).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, arguments.getString("MESSAGE_TEXT"))
                    .putExtra("FORWARDED_MSG_ID", arguments.getString("MESSAGE_ID"))
                    .putExtra("FORWARDED_MSG_THREAD_KEY", new ThreadKey(arguments.getString("THREAD_KEY")))
                    .putExtra("FORWARDED_MSG_TIMESTAMP_MS", arguments.getLong("TIMESTAMP"));
            context.startActivity(forward);
        } else if (MessageActionItem.ACTION_DELETE.equals(item.action)) {
            Bundle delete = new Bundle();
            delete.putString("OFFLINE_THREADING_ID", arguments.getString("OFFLINE_THREADING_ID"));
            delete.putParcelable("THREAD_KEY", new ThreadKey(arguments.getString("THREAD_KEY")));
            delete.putString("MESSAGE_ID", arguments.getString("MESSAGE_ID"));
            delete.putLong("TIMESTAMP", arguments.getLong("TIMESTAMP"));
            // Deleting for everyone is offered only when the stored sender id belongs to the
            // current user.
            delete.putBoolean("CAN_GLOBALLY_DELETE_MESSAGE",
                    CurrentUserSession.isCurrentUser(arguments.getString("SENDER_ID")));
            DeleteActionsFragment sheet = new DeleteActionsFragment();
            sheet.setArguments(delete);
            // The delete sheet is shown in the action sheet's parent fragment manager under the
            // tag delete_actions.
            sheet.show(fragment.getParentFragmentManager(), "delete_actions");
        }
    }
}
