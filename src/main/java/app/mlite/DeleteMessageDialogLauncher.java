/*
 * Shows a destructive confirmation dialog before a message is deleted, built with
 * ConfirmationDialogBuilder and added to the given FragmentManager under the tag
 * "globally_delete_message". The public method passes the stored context and fragment manager to a
 * private overload. That overload stores the message id in a separate bundle, nests it under
 * "data" in the builder's arguments, and then builds and adds the fragment.
 */
package app.mlite;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public final class DeleteMessageDialogLauncher implements DeleteMessageLauncher {

    public final Context context;
    public final FragmentManager dialogHost;

    public DeleteMessageDialogLauncher(Context context, FragmentManager dialogHost) {
        this.context = context;
        this.dialogHost = dialogHost;
    }

    @Override
    public void showGlobalDeleteDialog(final String messageId, final long sendResult, final int facePile) {
        showGlobalDeleteDialog(context, dialogHost, messageId, sendResult, facePile);
    }
    private void showGlobalDeleteDialog(Context context, final FragmentManager dialogHost,
            final String messageId, final long sendResult, final int facePile) {
        // The message id gets its own bundle, which is attached to the dialog arguments under the
        // key "data" after the builder fields are set.
        Bundle globallyDeleteDialogData = new Bundle();
        globallyDeleteDialogData.putString("message_id", messageId);
        Resources resources = context.getResources();
        ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder(resources);
        dialogBuilder.setId(7);
        dialogBuilder.setTitleRes(2131820822);
        // getQuantityString uses facePile twice: once to pick the plural form and once as the
        // format argument, so a count of 3 selects the plural form and fills it with 3.
        dialogBuilder.setMessage(context.getResources()
                .getQuantityString(
                        2131689474,
                        facePile,
                        facePile));
        dialogBuilder.setDestructive(true);
        dialogBuilder.setPositiveButtonRes(2131821312);
        dialogBuilder.setNegativeButtonRes(2131820681);
        // The builder's own argument bundle is changed directly here, so these extra keys are part
        // of the arguments that buildFragment receives.
        Bundle arguments = dialogBuilder.arguments;
        arguments.putBundle("data", globallyDeleteDialogData);
        arguments.putBoolean("findListenerFromParent", false);
        FragmentUtil.addFragment(dialogHost,
                dialogBuilder.buildFragment(),
                "globally_delete_message");
    }
}
