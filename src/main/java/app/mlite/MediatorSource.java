package app.mlite;

import android.view.ViewGroup;

/**
 * An adapter that shows the rows of several adapters one after the other. Each row is created and
 * bound by the adapter that it comes from.
 */
public abstract class MediatorSource extends ListAdapterBase {
    public final SourceList sources;
    private final AccountsAdapter merged;

    protected MediatorSource(SourceList sources) {
        this.sources = sources;
        this.merged = new AccountsAdapter(sources.size());
        for (ListAdapterBase source : sources) {
            merged.add(source);
        }
    }

    /** Called when any of the sources changed: the merged rows are shown again. */
    public void notifySourcesChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return merged.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return merged.getItemViewType(position);
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return merged.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        merged.onBindViewHolder(holder, position);
    }
}
