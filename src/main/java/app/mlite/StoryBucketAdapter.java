package app.mlite;

import android.widget.TextView;

/**
 * The items of a story bucket as a list: each row shows an item's title and is marked while it is
 * the chosen one. A tap chooses the item (BucketClickListener); the rows stay disabled while that
 * choice is on its way.
 */
public final class StoryBucketAdapter extends ListAdapterBase {
    /** The chosen item of a bucket, by its position in the bucket. */
    public static final class Selection {
        public int position;

        public Selection(int position) {
            this.position = position;
        }
    }

    public final StoryBucket bucket;
    /** Null until the viewer has a chosen item. */
    public Selection selected;
    public boolean busy;

    public StoryBucketAdapter(StoryBucket bucket, Selection selected) {
        this.bucket = bucket;
        this.selected = selected;
    }

    public static void refresh(StoryBucketAdapter adapter) {
        adapter.notifyDataSetChanged();
    }

    public static void setBusy(StoryBucketAdapter adapter, boolean busy) {
        adapter.busy = busy;
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return android.R.layout.simple_list_item_activated_1;
    }

    @Override
    public int getItemCount() {
        return bucket.items.size();
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(((StoryItem) bucket.items.get(position)).getTitle());
        row.setActivated(selected != null && selected.position == position);
        row.setEnabled(!busy);
        row.setOnClickListener(busy ? null : new BucketClickListener(this, position));
    }
}
