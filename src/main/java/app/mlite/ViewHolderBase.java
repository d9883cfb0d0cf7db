/*
 * A final ListViewHolder that only passes its item view to the superclass.
 */
package app.mlite;

import android.view.View;

public final class ViewHolderBase extends ListViewHolder {

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
