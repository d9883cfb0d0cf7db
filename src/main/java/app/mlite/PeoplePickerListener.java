package app.mlite;

import android.content.Context;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.peoplepicker.fragment.agent.AbstractPeoplePickerFragmentAgent;

/** A tap on a person that a people picker lists opens the conversation with that person. */
public final class PeoplePickerListener implements MessageClickListener {
    public final AbstractPeoplePickerFragmentAgent agent;

    public PeoplePickerListener(AbstractPeoplePickerFragmentAgent agent) {
        this.agent = agent;
    }

    /** item is the person: {id, name}. */
    @Override
    public void onItemClick(View view, Object item) {
        String[] person = (String[]) item;
        Context context = view.getContext();
        context.startActivity(IntentFactory.create(new ThreadKey("ONE_TO_ONE:" + person[0]), person[1], null, false, true,
                ThreadOpener.ENTRY_POINT_INBOX));
    }
}
