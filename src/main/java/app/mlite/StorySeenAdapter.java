/*
 * Lists the people who saw a story, one row per viewer from a cursor, each showing the name in
 * column 2. swapCursor replaces the rows and redraws the whole list.
 */
package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.R;

/** The people who saw a story (rows of the seen sheet query, whose column 2 is the name). */
public final class StorySeenAdapter extends RecyclerView.Adapter<StorySeenAdapter.ViewerHolder> {
    public CursorRow cursor;

    /** Shows the rows (none for null). */
    public void swapCursor(CursorRow cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A missing or closed cursor counts as zero rows, so the list shows nothing instead of
        // reading a dead cursor.
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Override
    public ViewerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewerHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.story_viewer_seen_head_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewerHolder holder, int position) {
        // The cursor is moved to the row before reading, and the name is read at the cursor's own
        // position from the result set.
        cursor.moveToPosition(position);
        cursor.ensureOpen();
        holder.name.setText(cursor.resultSet.getString(cursor.getPosition(), 2));
    }

    public static final class ViewerHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewerHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.story_seen_head_name);
        }
    }
}
