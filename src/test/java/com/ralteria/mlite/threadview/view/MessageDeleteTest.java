package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.threadview.view.messageaction.delete.DeleteActionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Remove, then delete for you, then the confirmation: the message leaves the conversation. */
@RunWith(ProcessPerTest.class)
public class MessageDeleteTest {

    @Test
    public void removeForYouAfterConfirmationDeletesTheMessage() {
        Conversation.seed();
        ThreadViewActivity activity = Conversation.open();
        FragmentManager fragments = activity.getSupportFragmentManager();
        View messages = activity.findViewById(R.id.thread_message_list);
        find(Conversation.longPress(activity, "lunch today?"), "Remove").performClick();
        fragments.executePendingTransactions();
        ((DeleteActionsFragment) fragments.findFragmentByTag("delete_actions")).binding.deleteForYouButton.performClick();
        fragments.executePendingTransactions();

        DialogFragment confirmation = (DialogFragment) fragments.findFragmentByTag("delete_message");
        ((AlertDialog) confirmation.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> find(messages, "lunch today?") == null);
        assertNull(find(messages, "lunch today?"));
    }
}
