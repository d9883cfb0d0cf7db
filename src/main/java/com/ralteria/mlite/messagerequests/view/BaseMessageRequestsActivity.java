/*
 * Lists message request threads for a query and a toolbar title that a subclass supplies.
 * onActivityCreate sets up the toolbar and the RecyclerView, builds an async list controller from
 * the query and routes each load result into the adapter. It then registers a threads-table
 * observer that reloads the controller, and it starts the first load. The subscription kept from
 * that registration is what onDestroy uses to unregister. The adapter keeps one positioned row
 * object that binding and clicks both move.
 */
package com.ralteria.mlite.messagerequests.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mlite.AsyncListController;
import app.mlite.CursorCallback;
import app.mlite.CursorRow;
import app.mlite.DaoSource;
import app.mlite.MessageRequestItemClickListener;
import app.mlite.MessageRequestRow;
import app.mlite.RowSubscription;
import app.mlite.TableChangeNotifier;
import app.mlite.ThreadsTable;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseActivity;

/**
 * A list of message request threads (a subclass names the folder's query and the title). The list
 * loads again when a thread changes, so an accepted or deleted request leaves it; a tap opens the
 * request's conversation.
 */
public abstract class BaseMessageRequestsActivity extends MLiteBaseActivity {
    /**
     * The click listener is built with this activity, so a tapped row can start the conversation
     * screen from it.
     */
    public final RequestListAdapter adapter = new RequestListAdapter(new MessageRequestItemClickListener(this));
    public AsyncListController controller;
    /**
     * Holds the notifier and the observer registered in onActivityCreate; onDestroy nulls it after
     * unregistering, so the unregistration runs only once.
     */
    public RowSubscription subscription;
    public TextView emptyView;

    /** The query of the requests that this screen lists. */
    public abstract DaoSource createQuery();

    /**
     * A string resource id, used as the toolbar title.
     */
    public abstract int getTitleRes();

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_message_requests);
        Toolbar toolbar = findViewById(R.id.message_requests_toolbar);
        toolbar.setTitle(getTitleRes());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon finishes this activity instead of navigating to a parent screen.
        toolbar.setNavigationOnClickListener(v -> finish());
        this.emptyView = findViewById(R.id.message_requests_empty);
        RecyclerView list = findViewById(R.id.message_requests_list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        // createQuery is called only here, so a subclass's query is fixed for the life of the
        // activity.
        AsyncListController listController = getAsyncListFactory().withSortOrder(createQuery()).build(1);
        listController.setResultHandler(new CursorCallback() {
            @Override
            public void onLoadFinished(Object result) {
                // A result that is not a CursorRow, null included, becomes null rows: the adapter
                // then counts zero and the empty view shows.
                MessageRequestRow rows = result instanceof CursorRow
                        ? new MessageRequestRow(((CursorRow) result).resultSet) : null;
                adapter.setRows(rows);
                // Checked after every load, so the empty view follows the latest result.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        this.controller = listController;
        // Any reported change of the registered tables reloads the whole list.
        TableChangeNotifier.Observer observer = tables -> listController.load();
        TableChangeNotifier.INSTANCE.register(new Object[] {ThreadsTable.class}, observer);
        // Keeping the notifier and the observer lets onDestroy unregister; without that, the
        // notifier would go on calling load for a finished activity.
        this.subscription = new RowSubscription(TableChangeNotifier.INSTANCE, observer);
        // The first load; later loads come only from the observer.
        listController.load();
    }

    @Override
    protected void onDestroy() {
        // Read into a local so the field can be nulled after unregistering.
        RowSubscription current = this.subscription;
        if (current != null) {
            current.registry.unregister(current.token);
            this.subscription = null;
        }
        super.onDestroy();
    }

    /** The rows of the request threads: name and last message. */
    public static final class RequestListAdapter extends RecyclerView.Adapter<RequestListAdapter.RowHolder> {
        public final MessageRequestItemClickListener clickListener;
        /**
         * One cursor-like object whose single current position is moved by both binding and
         * clicks.
         */
        public MessageRequestRow rows;

        public RequestListAdapter(MessageRequestItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setRows(MessageRequestRow rows) {
            this.rows = rows;
            // Every row is rebound; there is no diff between old and new results.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // No rows yet, or a failed result, counts as zero items.
            return rows == null ? 0 : rows.getCount();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.message_request_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            // Reads depend on the shared position, so it is moved before each read.
            rows.moveToPosition(position);
            holder.name.setText(rows.getThreadName());
            holder.snippet.setText(rows.getSnippet());
            holder.itemView.setOnClickListener(v -> {
                // The position is taken at tap time, not at bind time, because a reload may shift
                // rows in between; NO_POSITION or a failed move ignores the tap.
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION && rows.moveToPosition(at)) {
                    // rows is passed positioned on the tapped thread.
                    clickListener.onItemClick(v, rows);
                }
            });
        }

        /**
         * Looks up the two text views once for each inflated row view.
         */
        public static final class RowHolder extends RecyclerView.ViewHolder {
            public final TextView name;
            public final TextView snippet;

            public RowHolder(View itemView) {
                super(itemView);
                this.name = itemView.findViewById(R.id.message_request_name);
                this.snippet = itemView.findViewById(R.id.message_request_snippet);
            }
        }
    }
}
