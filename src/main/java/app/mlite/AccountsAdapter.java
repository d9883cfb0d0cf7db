/*
 * Joins section adapters into one list. Positions run through the sections in the order they were
 * added, and each lookup subtracts a section's count until the position falls inside one. Counts,
 * view types and binding all go to the section that owns the position, with the position made
 * relative to that section. Any change in any section refreshes the whole list, because
 * section-local positions are not translated into combined ones.
 */
package app.mlite;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows list adapters one after the other; a row's view type is the one its section gives.
 */
public final class AccountsAdapter extends ListAdapterBase {
    public final ArrayList<ListAdapterBase> adapters;

    public AccountsAdapter(int capacity) {
        adapters = new ArrayList<>(capacity);
    }

    public void addAdapter(ListAdapterBase section) {
        add(section);
    }

    /** Puts the section index of the list position and the position within that section in info. */
    public void findAdapterPosition(ItemInfo info, int position) {
        // Example: with counts 2 and 3, position 3 is not below 2, so it becomes 1 and lands in
        // section 1 at position 1; position 5 or more throws.
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < count) {
                info.adapterIndex = i;
                info.positionInAdapter = position;
                return;
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException();
    }

    public void add(ListAdapterBase section) {
        adapters.add(section);
        section.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
        // Adding a section shifts the positions after it, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ListAdapterBase section : adapters) {
            count += section.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (ListAdapterBase section : adapters) {
            int count = section.getItemCount();
            if (position < count) {
                return section.getItemViewType(position);
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (ListAdapterBase section : adapters) {
            // View types carry no section number, so the first section that currently has a row of
            // this type creates the holder; a type that no row has falls back to the base class.
            for (int i = 0; i < section.getItemCount(); i++) {
                if (section.getItemViewType(i) == viewType) {
                    return section.onCreateViewHolder(parent, viewType);
                }
            }
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        for (ListAdapterBase section : adapters) {
            int count = section.getItemCount();
            if (position < count) {
                section.onBindViewHolder(holder, position);
                return;
            }
            position -= count;
        }
    }
}
