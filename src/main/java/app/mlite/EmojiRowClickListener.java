/*
 * When tapped, logs the click and shows a dialog that lists the emoji choices from resources.
 * Picking one passes the thread key and the chosen string to ThemeState, which stores it.
 */
package app.mlite;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Asks which emoji the thread's quick-send button sends, and stores the pick. */
public final class EmojiRowClickListener implements View.OnClickListener {
    public final FragmentManager fragmentManager;
    public final ThreadKey threadKey;
    public final int color;
    public final ThreadEmoji emoji;

    public EmojiRowClickListener(FragmentManager fragmentManager, ThreadKey threadKey, int color, ThreadEmoji emoji) {
        this.fragmentManager = fragmentManager;
        this.threadKey = threadKey;
        this.color = color;
        this.emoji = emoji;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        // The lambda below indexes this same array, so the position the dialog reports maps back
        // to the string that was shown.
        String[] choices = view.getResources().getStringArray(R.array.thread_emoji_choices);
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.thread_settings_emoji)
                .setItems(choices, (dialog, which) -> ThemeState.INSTANCE.applyEmoji(threadKey, choices[which]))
                .show();
    }
}
