/*
 * Opens the thread mute dialog: onClick logs the click, puts the dialog's title, choice labels and
 * choice values into an arguments bundle as resource ids, gives the fragment a ThreadMuteListener
 * bound to this thread's key, then adds it under the "mute_dialog" tag.
 */
package app.mlite;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.mute.view.MuteDialogFragment;

/** Asks how long to mute the thread's notifications, and stores the answer. */
public final class MuteClickListener implements View.OnClickListener {
    public final ThreadKey threadKey;
    public final FragmentManager fragmentManager;

    public MuteClickListener(ThreadKey threadKey, FragmentManager fragmentManager) {
        this.threadKey = threadKey;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        Bundle bundle = new Bundle();
        bundle.putInt("title_res_id", R.string.thread_mute_title);
        bundle.putInt("items_array_res_id", R.array.thread_mute_durations);
        bundle.putInt("values_array_res_id", R.array.thread_mute_duration_values);
        MuteDialogFragment muteDialogFragment = new MuteDialogFragment();
        muteDialogFragment.setArguments(bundle);
        // The listener is set as a field on the fragment instead of going into the bundle, and it
        // carries the thread key that the picked duration applies to.
        muteDialogFragment.listener = new ThreadMuteListener(threadKey);
        FragmentUtil.addFragment(fragmentManager, muteDialogFragment, "mute_dialog");
    }
}
