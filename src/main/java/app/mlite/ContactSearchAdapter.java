package app.mlite;

import android.content.Context;
import android.widget.TextView;

import com.ralteria.mlite.R;

/** The rows of a search screen: each stored result shows its name. */
public class ContactSearchAdapter extends RecipientAdapter {
    public ContactSearchAdapter(Context context, int layoutId, MessageClickListener clickListener) {
        super(context, layoutId, 0, clickListener);
    }

    @Override
    public void bindData(RowViewHolder holder, RowView rowView) {
        super.bindData(holder, rowView);
        ((TextView) holder.itemView.findViewById(R.id.contact_row_name)).setText(((SearchResult) rowView).getDisplayName());
    }
}
