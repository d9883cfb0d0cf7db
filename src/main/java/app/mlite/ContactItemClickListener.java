package app.mlite;

import android.view.View;

import com.ralteria.mlite.R;
import com.ralteria.mlite.contact.view.ContactFragment;

/**
 * A tap on the blocked section's header action: asks the user to confirm (dialog id 1, the one
 * ContactFragment.onConfirm takes).
 */
public final class ContactItemClickListener implements View.OnClickListener {
    public final ContactFragment fragment;

    public ContactItemClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder(fragment.getResources());
        builder.setId(1);
        builder.setTitleRes(R.string.contact_blocked_section_title);
        builder.setMessageRes(R.string.contact_blocked_confirm_message);
        builder.setPositiveButtonRes(android.R.string.ok);
        builder.setNegativeButtonRes(android.R.string.cancel);
        builder.buildFragment().show(fragment.getChildFragmentManager(), "ContactBlockedConfirm");
    }
}
