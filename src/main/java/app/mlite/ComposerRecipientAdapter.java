package app.mlite;

import android.content.Context;

import com.ralteria.mlite.R;

/** The search results of the new-message people picker. */
public final class ComposerRecipientAdapter extends ContactSearchAdapter {
    public final SearchAgent searchAgent;

    public ComposerRecipientAdapter(Context context, MessageClickListener clickListener, SearchAgent searchAgent) {
        super(context, R.layout.mlite_contact_row, clickListener);
        this.searchAgent = searchAgent;
    }

    /** The selection mode changed: the visible rows are bound again. */
    public void notifyChanged() {
        notifyDataSetChanged();
    }
}
