package app.mlite;

import android.view.ContextMenu;
import android.view.View;

import com.ralteria.mlite.R;
import com.ralteria.mlite.contact.view.ContactFragment;

/** Fills the long-press menu of a contact row from the row that the view shows. */
public final class ContactContextMenuListener implements View.OnCreateContextMenuListener {
    public final ContactFragment fragment;

    public ContactContextMenuListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        RowView row = (RowView) view.getTag(R.id.row_data);
        row.moveToPosition((Integer) view.getTag(R.id.row_position));
        ContactFragment.populateContextMenu(fragment, menu, (NamedRow) row);
    }
}
