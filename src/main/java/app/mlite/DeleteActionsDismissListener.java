package app.mlite;

import android.view.View;

import com.ralteria.mlite.threadview.view.messageaction.delete.DeleteActionsFragment;

/** A tap outside the delete buttons closes the delete sheet. */
public final class DeleteActionsDismissListener implements View.OnClickListener {
    public final DeleteActionsFragment fragment;

    public DeleteActionsDismissListener(DeleteActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
