/*
 * A tap logs the click and then adds a new ColorPickerFragment through FragmentUtil under the tag
 * "thread_color_picker". The fragment's arguments carry the thread key and the colour that was
 * given when the listener was made.
 */
package app.mlite;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.threadcustomization.view.ColorPickerFragment;

/** Opens the colour picker of the thread, on its current colour. */
public final class ColorRowClickListener implements View.OnClickListener {
    public final FragmentManager fragmentManager;
    public final ThreadKey threadKey;
    public final int color;
    public final ThreadEmoji emoji;

    public ColorRowClickListener(FragmentManager fragmentManager, ThreadKey threadKey, int color, ThreadEmoji emoji) {
        this.fragmentManager = fragmentManager;
        this.threadKey = threadKey;
        this.color = color;
        this.emoji = emoji;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        Bundle arguments = new Bundle();
        arguments.putParcelable(ColorPickerFragment.THREAD_KEY, threadKey);
        // The colour is fixed at construction, so a listener built before the thread's colour
        // changed opens the picker on the older colour.
        arguments.putInt(ColorPickerFragment.SELECTED_COLOR, color);
        ColorPickerFragment picker = new ColorPickerFragment();
        picker.setArguments(arguments);
        FragmentUtil.addFragment(fragmentManager, picker, "thread_color_picker");
    }
}
