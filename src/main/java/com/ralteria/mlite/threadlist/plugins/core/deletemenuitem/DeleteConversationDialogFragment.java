/*
 * Confirmation dialog for deleting one conversation. The constructor wraps this fragment in a
 * DeleteConversationListener, and onAttach hands it to the base dialog as its callback. onCreate
 * then requires a thread key and a thread name, both read from the bundle nested under
 * delete_convo_args.
 */
package com.ralteria.mlite.threadlist.plugins.core.deletemenuitem;

import app.mlite.ConfirmationCallback;
import app.mlite.DeleteConversationListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.util.fragment.ConfirmationDialogFragment;

public class DeleteConversationDialogFragment extends ConfirmationDialogFragment {
    public final ConfirmationCallback listener;
    public ThreadKey threadKey;
    public String threadName;

    public DeleteConversationDialogFragment() {
        this.listener = new DeleteConversationListener(this);
    }

    // Hands the delete callback to the base dialog before attaching.
    @Override
    public final void onAttach(Context context) {
        // Set before super.onAttach so the base dialog sees the delete callback once attached.
        super.callback = this.listener;
        super.onAttach(context);
    }

    // Reads the thread key and thread name from the fragment arguments.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle deleteArgs = getArguments();
        if (deleteArgs == null) {
            // throw null raises a NullPointerException, so any missing arguments bundle, nested
            // bundle or value aborts creation.
            throw null;
        }
        deleteArgs = deleteArgs.getBundle("delete_convo_args");
        if (deleteArgs == null) {
            throw null;
        }
        Parcelable threadKey = deleteArgs.getParcelable("thread_key");
        if (threadKey == null) {
            throw null;
        }
        this.threadKey = (ThreadKey) threadKey;
        // The nested bundle is fetched and null-checked a second time before reading the name.
        deleteArgs = getArguments();
        if (deleteArgs == null) {
            throw null;
        }
        deleteArgs = deleteArgs.getBundle("delete_convo_args");
        if (deleteArgs == null) {
            throw null;
        }
        String threadName = deleteArgs.getString("thread_name");
        // A missing thread_name fails creation just as a missing thread_key does, so callers must
        // supply both.
        if (threadName == null) {
            throw null;
        }
        this.threadName = threadName;
    }
}
