package app.mlite;

import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** The thread settings' view profile button: opens the thread's people screen. */
public final class ViewProfileClickListener implements View.OnClickListener {
    public final ThreadKey threadKey;

    public ViewProfileClickListener(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }

    @Override
    public void onClick(View view) {
        new ParticipantsLaunchClickListener(threadKey, view.getContext()).onClick(view);
    }
}
