/*
 * Inflates the archive layout and wires its grid. It shows either the enable prompt or the
 * archive, chosen once from the archive setting that Initializer holds. A controller built from
 * the fragment's store runs StoryArchiveListQuery, and its callback hands the resulting CursorRow
 * to ArchiveAdapter, which redraws the whole grid. The adapter reads each story from the cursor by
 * column index: the picture URL from column 4 or 3, and the caption from column 5.
 */
package com.ralteria.mlite.story.archive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mlite.ArchiveEnableClickListener;
import app.mlite.AsyncListController;
import app.mlite.CursorCallback;
import app.mlite.CursorRow;
import app.mlite.Initializer;
import app.mlite.StoryArchiveLayoutHolder;
import app.mlite.StoryArchiveListQuery;
import app.mlite.StoryArchiveRefreshListener;
import app.mlite.StoryArchiveScrollListener;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;

/**
 * The story archive: a grid of the user's stories that expired, newest first. While archiving is
 * off it shows the prompt to turn it on instead.
 */
public final class StoryArchiveFragment extends MLiteBaseFragment {
    /**
     * Span count of the grid; for example, seven stories fill rows of three, three and one.
     */
    public static final int COLUMNS = 3;

    public View promptView;
    public View archiveView;
    public View emptyView;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Made once with the fragment, set on the list in onViewCreated, and fed only by the load
     * callback through setRows.
     */
    public final ArchiveAdapter recyclerAdapter = new ArchiveAdapter();
    /** How many times the archive's rows changed. */
    public int scrollCount;
    public StoryArchiveLayoutHolder layoutHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_story_archive, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.promptView = view.findViewById(R.id.story_archive_prompt);
        this.archiveView = view.findViewById(R.id.story_archive_content);
        this.emptyView = view.findViewById(R.id.story_archive_empty);
        this.swipeRefresh = view.findViewById(R.id.story_archive_swipe_refresh);
        this.recyclerView = view.findViewById(R.id.story_archive_list);
        // The enable button's listener is given the fragment itself.
        view.findViewById(R.id.story_archive_enable_button).setOnClickListener(new ArchiveEnableClickListener(this));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), COLUMNS);
        // The same layout manager goes to both the holder and the list, so both see one grid.
        this.layoutHolder = new StoryArchiveLayoutHolder(this, layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
        // Registered after setAdapter, so this observer is told of each later setRows change.
        recyclerAdapter.registerAdapterDataObserver(new StoryArchiveScrollListener(this));
        swipeRefresh.setOnRefreshListener(new StoryArchiveRefreshListener(this));
        boolean enabled = Initializer.get().archive.isEnabled();
        // Exactly one of prompt and archive is visible: enabled hides the prompt and shows the
        // archive, disabled does the reverse.
        promptView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        archiveView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        AsyncListController controller = getStore().createController(new StoryArchiveListQuery());
        // The callback is added before load, so a result delivered during load still reaches the
        // adapter.
        controller.callbacks.add(new CursorCallback() {
            @Override
            public void onLoadFinished(Object result) {
                // Any result that is not a CursorRow, null included, clears the rows, so the grid
                // shows zero items.
                recyclerAdapter.setRows(result instanceof CursorRow ? (CursorRow) result : null);
            }
        });
        controller.load();
    }

    /** The archived stories: each one's picture. */
    public static final class ArchiveAdapter extends RecyclerView.Adapter<ArchiveAdapter.StoryHolder> {
        public CursorRow rows;

        public void setRows(CursorRow rows) {
            this.rows = rows;
            // Redraws every item, since the new rows may differ in count and order.
            notifyDataSetChanged();
        }

        public int itemCount() {
            return getItemCount();
        }

        @Override
        public int getItemCount() {
            // Null or closed rows count as empty; for example, a closed cursor that held 12 rows
            // gives 0.
            return rows == null || rows.isClosed() ? 0 : rows.getCount();
        }

        @Override
        public StoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StoryHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.story_archive_item, parent, false));
        }

        @Override
        public void onBindViewHolder(StoryHolder holder, int position) {
            // The cursor is moved to the bound position before its current row is read.
            rows.moveToPosition(position);
            // Checked open before reading, since the rows may be replaced or closed between binds.
            rows.ensureOpen();
            // The local file when there is one, else the remote picture.
            String url = rows.resultSet.isNull(rows.getPosition(), 4)
                    ? rows.resultSet.getString(rows.getPosition(), 3)
                    : rows.resultSet.getString(rows.getPosition(), 4);
            holder.caption.setText(rows.resultSet.getString(rows.getPosition(), 5));
            // A null URL leaves the image view untouched.
            if (url != null) {
                holder.image.setImageURI(android.net.Uri.parse(url));
            }
        }

        public static final class StoryHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView caption;

            public StoryHolder(View itemView) {
                super(itemView);
                this.image = itemView.findViewById(R.id.media_grid_image);
                this.caption = itemView.findViewById(R.id.story_archive_item_caption);
            }
        }
    }
}
