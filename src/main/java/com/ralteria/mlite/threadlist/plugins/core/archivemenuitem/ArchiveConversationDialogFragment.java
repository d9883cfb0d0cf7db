/*
 * Confirmation dialog for archiving one conversation. The constructor builds an
 * ArchiveConversationListener around this fragment, onAttach installs it as the base dialog's
 * callback, and onCreate reads the target thread key from a nested arguments bundle.
 */
package com.ralteria.mlite.threadlist.plugins.core.archivemenuitem;

import app.mlite.ArchiveConversationListener;
import app.mlite.ConfirmationCallback;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.util.fragment.ConfirmationDialogFragment;

public class ArchiveConversationDialogFragment extends ConfirmationDialogFragment {
    public ThreadKey threadKey;
    public final ConfirmationCallback listener;

    public ArchiveConversationDialogFragment() {
        this.listener = new ArchiveConversationListener(this);
    }

    // Hands the archive callback to the base dialog before attaching.
    @Override
    public final void onAttach(Context context) {
        callback = this.listener;
        super.onAttach(context);
    }

    // Reads the thread key from the fragment arguments.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle archiveArgs = getArguments();
        if (archiveArgs == null) {
            // throw null raises a NullPointerException, so a fragment created without arguments
            // fails at once in onCreate rather than later.
            throw null;
        }
        // The key sits in a bundle nested under archive_convo_args, not directly in the fragment
        // arguments.
        archiveArgs = archiveArgs.getBundle("archive_convo_args");
        if (archiveArgs == null) {
            throw null;
        }
        Parcelable threadKey = archiveArgs.getParcelable("thread_key");
        if (threadKey == null) {
            throw null;
        }
        // A Parcelable of any other type under thread_key fails here with a ClassCastException.
        this.threadKey = (ThreadKey) threadKey;
    }
}
