package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.mlite.DatabaseProvider;
import com.ralteria.mlite.R;
import com.ralteria.mlite.threadview.view.messageaction.delete.DeleteActionsFragment;

/** The message tests' conversation: the user 100001 signed in, talking with Alice (100002). */
final class Conversation {
    static final String HEART = new String(Character.toChars(0x2764));

    private Conversation() {
    }

    /** Signs in and stores the thread, Alice's contact and Alice's message m1 "lunch today?". */
    static SQLiteDatabase seed() {
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice");
        store("contact", "contact_user_id", "100002", "name", "Alice");
        store("messages", "message_id", "m1", "thread_key", "ONE_TO_ONE:100002", "offline_threading_id", "m1",
                "timestamp_ms", 1000L, "text", "lunch today?", "sender_id", "100002");
        return DatabaseProvider.instance.getWritableDatabase();
    }

    /** Long-presses the message shown with the text; returns the message action dialog's view. */
    static View longPress(ThreadViewActivity activity, String text) {
        View messages = activity.findViewById(R.id.thread_message_list);
        waitFor(() -> find(messages, text) != null);
        find(messages, text).performLongClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        View actions = activity.getSupportFragmentManager().findFragmentByTag("message_action").getView();
        waitFor(() -> find(actions, "Remove") != null);
        return actions;
    }

    /** Removes the message shown with the text for the user: Remove, delete for you, then the confirmation. */
    static void removeForYou(ThreadViewActivity activity, String text) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        find(longPress(activity, text), "Remove").performClick();
        fragments.executePendingTransactions();
        ((DeleteActionsFragment) fragments.findFragmentByTag("delete_actions")).binding.deleteForYouButton.performClick();
        fragments.executePendingTransactions();
        DialogFragment confirmation = (DialogFragment) fragments.findFragmentByTag("delete_message");
        ((AlertDialog) confirmation.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the conversation as a tap in the conversation list does. */
    static ThreadViewActivity open() {
        return openThread("ONE_TO_ONE:100002", "Alice");
    }
}
