package app.mlite;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralteria.mlite.R;
import com.ralteria.mlite.threadview.plugins.interfaces.messageaction.MessageActionItem;
import com.ralteria.mlite.threadview.view.messageaction.MessageActionFragment;

import java.util.ArrayList;

/**
 * A long press on a message of the conversation opens the message action dialog over it: the
 * reactions panel above the message and the actions (copy and forward for a text, remove).
 */
public final class MessageLongPressListener implements View.OnLongClickListener {
    public final MessageListCursor rows;
    public final int position;

    public MessageLongPressListener(MessageListCursor rows, int position) {
        this.rows = rows;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        FragmentActivity activity = ContextLookup.find(view.getContext(), FragmentActivity.class);
        MessageListCursor row = new MessageListCursor(rows.resultSet);
        if (activity == null || !row.moveToPosition(position)) {
            return false;
        }
        // A message sent from here has no id until the server answers: until then it goes by its
        // offline threading id, the key that it is stored under.
        String messageId = row.getMessageId() != null ? row.getMessageId() : row.getOfflineThreadingId();
        ArrayList<MessageActionItem> items = new ArrayList<>();
        if (row.getText() != null && row.getUrl() == null) {
            items.add(new MessageActionItem(MessageActionItem.ACTION_COPY, ActionIcon.TEXT, R.string.message_action_copy));
            items.add(new MessageActionItem(MessageActionItem.ACTION_FORWARD, ActionIcon.CHEVRON_RIGHT_CIRCLE, R.string.message_action_forward));
        }
        items.add(new MessageActionItem(MessageActionItem.ACTION_DELETE, ActionIcon.TRASH, R.string.message_action_delete));
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);

        Bundle arguments = new Bundle();
        arguments.putString("THREAD_KEY", row.getThreadKey());
        arguments.putString("MESSAGE_ID", messageId);
        // The panel needs a sender; rows that don't tell it (received before senders were kept) give none.
        String sender = row.getSenderId();
        arguments.putString("SENDER_ID", sender == null ? "" : sender);
        arguments.putLong("TIMESTAMP", row.getTimestamp());
        arguments.putString("OFFLINE_THREADING_ID", row.getOfflineThreadingId());
        arguments.putString("MESSAGE_TEXT", row.getText());
        arguments.putParcelable("MESSAGE_BOUNDS", bounds);
        arguments.putBoolean("SHOW_REACTIONS_PANEL", true);
        arguments.putBoolean("SHOW_ACTION_SHEET", true);
        arguments.putParcelableArrayList("MESSAGE_ACTION_ITEMS", items);

        MessageActionFragment dialog = new MessageActionFragment();
        dialog.setArguments(arguments);
        dialog.reactionsHelper = new ComposerCallbacks(activity, null, null);
        dialog.reactionsListener = () -> view;
        dialog.show(activity.getSupportFragmentManager(), "message_action");
        return true;
    }
}
