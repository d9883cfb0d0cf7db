package app.mlite;

import android.content.Context;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** The thread settings' add member button: opens the group's members screen, where people are added. */
public final class AddMemberClickListener implements View.OnClickListener {
    public final ThreadKey threadKey;
    public final Context context;

    public AddMemberClickListener(ThreadKey threadKey, Context context) {
        this.threadKey = threadKey;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        new ParticipantsLaunchClickListener(threadKey, context).onClick(view);
    }
}
