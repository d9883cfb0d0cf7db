/*
 * Dialog fragment that offers to delete a message for yourself or, when allowed, for everyone.
 * onCreateView inflates a data binding, and onViewCreated fills it from the arguments. The
 * eligibility flag and its explanation go into the binding. Each button's click listener holds the
 * offline threading id, thread key, message id and timestamp.
 */
package com.ralteria.mlite.threadview.view.messageaction.delete;

import app.mlite.AccessibilityCompat;
import app.mlite.BindingInflater;
import app.mlite.ContextThemeHelper;
import app.mlite.DeleteActionsBinding;
import app.mlite.DeleteActionsDismissListener;
import app.mlite.GlobalDeleteClickListener;
import app.mlite.LocalDeleteClickListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.dialog.MLiteBaseDialogFragment;

public class DeleteActionsFragment extends MLiteBaseDialogFragment {
    public DeleteActionsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is kept in a field because onViewCreated later sets its variables and button
        // listeners.
        this.binding = (DeleteActionsBinding) BindingInflater.inflate(layoutInflater, 2131493069, viewGroup, false);
        return this.binding.root;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, 2131886258);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog == null) {
            throw null;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            throw null;
        }
        window.addFlags(2048);
        view.setOnClickListener(new DeleteActionsDismissListener(this));
        // Arguments are read without a null check, so the fragment must be created with them.
        Bundle arguments = getArguments();
        String string = arguments.getString("OFFLINE_THREADING_ID");
        ThreadKey threadKey = (ThreadKey) arguments.getParcelable("THREAD_KEY");
        String string2 = arguments.getString("MESSAGE_ID");
        long j = arguments.getLong("TIMESTAMP");
        boolean z = arguments.getBoolean("CAN_GLOBALLY_DELETE_MESSAGE");
        String string3 = arguments.getString("GLOBAL_DELETE_INELIGIBILITY_EXPLANATION");
        this.binding.setCanGloballyDelete(z);
        this.binding.setGlobalDeleteExplanation(string3);
        // Pending bindings are applied at once, so the flag and explanation reach the views before
        // the listeners are wired.
        this.binding.executePendingBindings();
        // Only an eligible message gets a listener on the delete-for-everyone button; the
        // delete-for-you button below always gets one.
        if (z) {
            this.binding.deleteForEveryoneButton.setOnClickListener(new GlobalDeleteClickListener(this, string, threadKey, string2, j));
            AccessibilityCompat.setRippleColor(this.binding.deleteForEveryoneButton, ContextThemeHelper.resolve(requireContext()));
        }
        this.binding.deleteForYouButton.setOnClickListener(new LocalDeleteClickListener(this, string, threadKey, string2, j));
        AccessibilityCompat.setRippleColor(this.binding.deleteForYouButton, ContextThemeHelper.resolve(requireContext()));
    }
}
