/*
 * Tap handler that logs the click and adds a BlockUserDialog, built from the stored user id and
 * name, to the fragment manager under the tag block_user_dialog.
 */
package app.mlite;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.contact.block.BlockUserDialog;

/** Asks whether to block the person. */
public final class BlockUserClickListener implements View.OnClickListener {
    public final String userId;
    public final String userName;
    public final FragmentManager fragmentManager;

    public BlockUserClickListener(String userId, String userName, FragmentManager fragmentManager) {
        this.userId = userId;
        this.userName = userName;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        FragmentUtil.addFragment(fragmentManager, BlockUserDialog.create(userId, userName), "block_user_dialog");
    }
}
