package app.mlite;

import android.os.Bundle;
import android.view.View;

import com.ralteria.mlite.threadview.view.messageaction.MessageActionFragment;

/**
 * A tap on a reaction of the message action dialog: the user's reaction (the button's tag, a code
 * point) is set on the message, and the dialog closes.
 */
public final class ReactionClickHandler implements View.OnClickListener {
    public final MessageActionFragment fragment;

    public ReactionClickHandler(MessageActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        Bundle arguments = fragment.requireArguments();
        String userId = CurrentUserSession.getUserId();
        if (userId != null) {
            String emoji = new String(Character.toChars((Integer) view.getTag()));
            MessageReactions.react(arguments.getString("MESSAGE_ID"), userId, emoji);
        }
        fragment.dismiss();
    }
}
