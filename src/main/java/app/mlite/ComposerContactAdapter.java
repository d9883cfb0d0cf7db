/*
 * Binds the contact rows of the new-message people picker. The base adapter does the common
 * binding with the mlite_contact_row layout and the click listener, and bindData then writes the
 * row's name into the name view. Thread load and update events go on to a size listener that the
 * adapter owns.
 */
package app.mlite;

import android.content.Context;
import android.widget.TextView;

import com.ralteria.mlite.R;

/** The contact rows of the new-message people picker: each row shows the contact's name. */
public final class ComposerContactAdapter extends RecipientAdapter implements ThreadStateListener {
    public final MessageClickListener recipientListener;
    public final ContactSizeListener sizeListener = new ContactSizeListener();

    public ComposerContactAdapter(Context context, MessageClickListener recipientListener,
            MessageClickListener clickListener) {
        // The 0 goes to the base as it is; only clickListener reaches the base.
        super(context, R.layout.mlite_contact_row, 0, clickListener);
        this.recipientListener = recipientListener;
    }

    @Override
    public void bindData(RowViewHolder holder, RowView rowView) {
        // The base binding runs first; the cast expects each bound row to be a NamedRow.
        super.bindData(holder, rowView);
        ((TextView) holder.itemView.findViewById(R.id.contact_row_name)).setText(((NamedRow) rowView).getName());
    }

    @Override
    public void onThreadsLoaded(NamedRow threads) {
        sizeListener.onThreadsLoaded(threads);
    }

    @Override
    public void onThreadUpdated(ThreadUpdate threadUpdate) {
        sizeListener.onThreadUpdated(threadUpdate);
    }
}
