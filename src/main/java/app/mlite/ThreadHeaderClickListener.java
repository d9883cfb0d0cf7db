package app.mlite;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Click on a group's name in its settings: asks for the new name and stores it. */
public final class ThreadHeaderClickListener implements View.OnClickListener {
    public final ThreadHeaderBinder binder;
    public final ThreadHeaderItem item;

    public ThreadHeaderClickListener(ThreadHeaderBinder binder, ThreadHeaderItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        showRenameDialog(view.getContext(), item.threadKey, item.title);
    }

    /** Asks for the thread's new name, starting from its current one, and stores it. */
    public static void showRenameDialog(Context context, ThreadKey threadKey, String currentName) {
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(currentName);
        new AlertDialog.Builder(context)
                .setTitle(R.string.overflow_menu_change_name)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String name = input.getText().toString();
                    BackgroundExecutors.executor.execute(
                            () -> ServiceLocator2.get().threadActions.setThreadName(threadKey, name));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
