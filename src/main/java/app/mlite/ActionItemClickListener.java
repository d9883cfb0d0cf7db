package app.mlite;

import android.content.Context;
import android.view.View;

import com.ralteria.mlite.threadview.plugins.interfaces.messageaction.MessageActionItem;
import com.ralteria.mlite.threadview.view.messageaction.MessageActionFragment;

/** A tap on an entry of the message action sheet: runs its action and closes the dialog. */
public final class ActionItemClickListener implements View.OnClickListener {
    public final MessageActionFragment fragment;
    public final MessageActionItem item;
    public final Context context;

    public ActionItemClickListener(MessageActionFragment fragment, MessageActionItem item, Context context) {
        this.fragment = fragment;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        fragment.actionPresenter.perform(fragment, item, context);
        fragment.dismiss();
    }
}
