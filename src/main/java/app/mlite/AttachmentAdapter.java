/*
 * Shows the image paths held by an AttachmentStore, one row per path, loading each file into the
 * row's image through its binding.
 */
package app.mlite;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

public final class AttachmentAdapter extends ListAdapterBase {

    public final AttachmentStore store;

    public AttachmentAdapter(AttachmentStore store) {
        this.store = store;
    }

    @Override
    public final int getItemCount() {
        // The count reads the store's live list. Code that changes store.paths must also notify
        // the adapter, or the rows fall out of step with the list.
        return store.paths.size();
    }

    /** A row is the bug_reporter_image layout: its remove button, then the image. */
    @Override
    public final ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup row = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.bug_reporter_image, parent, false);
        // Child indexes 1 and 0 must match the layout's child order. Reordering the layout would
        // cast the wrong view to ImageView.
        return new AttachmentViewHolder(this, new AttachmentBinding(null, row, (ImageView) row.getChildAt(1), row.getChildAt(0)));
    }

    @Override
    public final void onBindViewHolder(ListViewHolder viewHolder, int position) {
        AttachmentViewHolder holder = (AttachmentViewHolder) viewHolder;
        String path = store.paths.get(position);
        // Each path becomes a file-scheme URI string for the binding, and render then shows it.
        String uri = Uri.fromFile(new File(path)).toString();
        AttachmentBinding binding = holder.binding;
        binding.setImageUri(uri);
        binding.render();
    }

}
