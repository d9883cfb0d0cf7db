/*
 * Removes a tapped attachment. It reads the row's position, drops that path from the adapter's
 * store, notifies the adapter that one item was removed, then deletes the file.
 */
package app.mlite;

import android.view.View;

import java.io.File;
import java.util.ArrayList;

public final class DeleteAttachmentListener implements View.OnClickListener {

    public final AttachmentViewHolder holder;
    public final AttachmentAdapter adapter;

    public DeleteAttachmentListener(AttachmentViewHolder holder, AttachmentAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        AttachmentViewHolder holder = this.holder;
        // The position is read when the click happens, not stored in the listener.
        int position = holder.getPosition();
        AttachmentAdapter adapter = holder.adapter;
        ArrayList<String> paths = adapter.store.paths;
        // The path is fetched before it is removed, so the file can still be deleted once the list
        // no longer holds it.
        String path = paths.get(position);
        paths.remove(position);
        adapter.notifyItemRangeRemoved(position, 1);
        FileDeleter3.deleteFile(new File(path));
    }

}
