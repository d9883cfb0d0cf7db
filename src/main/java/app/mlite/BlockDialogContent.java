/*
 * Builds the block dialog's content, a title bar above a list of rows, and runs it through the
 * block presenter, with itself as the presenter's actions. The person's contact row is read on a
 * background executor and handed to the row callback on the main thread. Each block action queues
 * its work on the executor and then dismisses the dialog at once. The dialog's listener is told
 * only when the person was blocked.
 */
package app.mlite;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.mig.lite.titlebar.MigTitleBar;
import com.ralteria.mlite.contact.block.BlockUserDialog;

import java.util.Arrays;

/**
 * The block screen of a person inside the block dialog: its title bar and rows come from the
 * block presenter once the person's contact row is read; the rows block or unblock the person
 * everywhere (blocked_by_viewer_status 1) or only their messages (is_blocked).
 */
public final class BlockDialogContent implements BlockPresenterActions {
    public final BlockUserDialog dialog;
    public final String userId;

    public BlockDialogContent(BlockUserDialog dialog, String userId) {
        this.dialog = dialog;
        this.userId = userId;
    }

    public View createView() {
        Context context = dialog.requireContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        MigTitleBar titleBar = new MigTitleBar(context);
        RecyclerView rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        view.addView(titleBar);
        view.addView(rows);
        // The presenter reaches the title bar through this holder, which is hosted on the dialog's
        // parent fragment manager.
        ConfigHolder configHolder = new ConfigHolder(new FragmentHost(dialog.getParentFragmentManager()));
        configHolder.configurable = titleBar;
        // The holder gets its row and presenter before the query starts, since the callback later
        // receives only the holder.
        BlockViewRowHolder holder = new BlockViewRowHolder(null);
        holder.row = new BlockRow();
        holder.row.presenter = new BlockPresenter(context, null, configHolder,
                new SettingsNavigator(dialog.requireActivity()), this);
        // The list shows the presenter's adapter, so the rows depend on what the presenter is
        // given once the contact row arrives.
        rows.setAdapter(holder.row.presenter.adapter);
        // The database read runs off the main thread, and its result is posted back so the
        // callback runs on the main thread.
        BackgroundExecutors.executor.execute(() -> {
            BlockCursor cursor = BlockCursor.query(userId);
            MainThreadDispatcher.post(() -> {
                // The cursor is closed in finally, so it is released even if the callback throws;
                // it is empty when the person has no contact row.
                try {
                    new BlockViewRowCallback(holder).onResult(cursor);
                } finally {
                    cursor.close();
                }
            });
        });
        return view;
    }

    @Override
    public void setBlocked(boolean block) {
        // The thread action, the contact row write and the change notice all run on the executor,
        // in that order.
        BackgroundExecutors.executor.execute(() -> {
            ServiceLocator2.get().threadActions.setBlocked(userId, block);
            ContentValues values = new ContentValues();
            // Blocking writes 1 (blocked everywhere); unblocking writes 0, which also replaces an
            // earlier messages-only status of 2.
            values.put("blocked_by_viewer_status", block ? 1 : 0);
            CoreDbProvider.instance.getWritableDatabase().update("contact", values, "contact_user_id = ?", new String[]{userId});
            TableChangeNotifier.INSTANCE.notifyTablesChanged(Arrays.asList("contact"));
        });
        // The dialog closes without waiting for the background work, so it is dismissed even if
        // that work fails.
        done(block);
    }

    @Override
    public void setMessagesBlocked(boolean block) {
        // Unlike setBlocked, no contact row is written and no table change is sent here.
        BackgroundExecutors.executor.execute(() -> ServiceLocator2.get().threadActions.setBlocked(userId, block));
        done(block);
    }

    @Override
    public void blockThread(String threadKey) {
        // The thread key is not used; the person's messages are blocked as a whole.
        setMessagesBlocked(true);
    }

    @Override
    public void showLearnMore() {
        // Not offered: BlockViewRowImpl.hasLearnMore.
    }

    @Override
    public void close() {
        dialog.dismiss();
    }

    private void done(boolean blocked) {
        // An unblock never reaches the listener, and a null listener is skipped.
        if (blocked && dialog.listener != null) {
            dialog.listener.onUserBlocked(userId);
        }
        dialog.dismiss();
    }
}
