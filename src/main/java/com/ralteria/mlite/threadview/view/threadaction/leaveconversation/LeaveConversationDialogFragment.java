/*
 * Builds a destructive confirmation dialog that carries a thread key, and sends its answer to a
 * LeaveConversationCallback made for this fragment instead of a parent fragment or the activity.
 * create packs the dialog texts and the key into one arguments bundle, and onCreate reads the key
 * back after the base class has read the dialog id.
 */
package com.ralteria.mlite.threadview.view.threadaction.leaveconversation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import app.mlite.ConfirmationDialogBuilder;
import app.mlite.LeaveConversationCallback;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.util.fragment.ConfirmationDialogFragment;

/** Asks whether to leave the group; on yes the user leaves it (LeaveConversationCallback). */
public class LeaveConversationDialogFragment extends ConfirmationDialogFragment {
    public ThreadKey threadKey;

    /**
     * The thread key goes into the same bundle as the dialog settings, so it is kept with the
     * fragment's arguments when the fragment is recreated.
     */
    public static LeaveConversationDialogFragment create(Resources resources, ThreadKey threadKey) {
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder(resources);
        builder.setId(0);
        builder.setTitleRes(R.string.leave_conversation_title);
        builder.setMessageRes(R.string.leave_conversation_message);
        builder.setPositiveButtonRes(R.string.leave_conversation_confirm);
        builder.setNegativeButtonRes(android.R.string.cancel);
        builder.setDestructive(true);
        Bundle arguments = builder.getArguments();
        arguments.putParcelable("thread_key", threadKey);
        LeaveConversationDialogFragment fragment = new LeaveConversationDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        // This is set before super.onAttach because the base onAttach keeps a callback that is
        // already set, so the parent and the activity are never searched. The base onDetach clears
        // the callback, and each later attach makes a new one.
        callback = new LeaveConversationCallback(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments are set, and create always sets them.
        this.threadKey = requireArguments().getParcelable("thread_key");
    }
}
