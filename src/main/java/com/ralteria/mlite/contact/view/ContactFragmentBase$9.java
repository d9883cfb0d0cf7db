/*
 * Decides, after the contact list moves, whether to ask for another page of contacts. When the
 * flag is set and the list has rows, it maps each visible row to its section and collects the
 * positions that fall inside the contact adapter. If any of those rows has a rank strictly between
 * 100000 and 10000000, it stops without paging. Otherwise, it pages only when the last visible row
 * is near the end of the list or the list is empty.
 */
package com.ralteria.mlite.contact.view;

import app.mlite.AccountsAdapter;
import app.mlite.ContactPageFetcher;
import app.mlite.ContactTranslator;
import app.mlite.DaoAdapter;
import app.mlite.DaoCursor;
import app.mlite.ItemInfo;
import app.mlite.NamedRow;
import app.mlite.ServiceLocator2;

public final class ContactFragmentBase$9 implements Runnable {
    public final ContactFragmentBase fragment;
    /**
     * Set by the creator; when false, the rank scan is skipped and only the near-end check runs.
     */
    public final boolean lastItemShowingMightOfBeenEvicted;

    public ContactFragmentBase$9(ContactFragmentBase fragment, boolean lastItemShowingMightOfBeenEvicted) {
        this.fragment = fragment;
        this.lastItemShowingMightOfBeenEvicted = lastItemShowingMightOfBeenEvicted;
    }

    // Looks for visible contact rows whose rank lies in the tracked range.
    @Override
    public final void run() {
        ContactFragmentBase base = fragment;
        // The rank scan runs only when the flag is set and the item count is nonzero.
        if (lastItemShowingMightOfBeenEvicted && base.layoutManager.getItemCount() != 0) {
            int firstShowing = base.layoutManager.findFirstVisibleItemPosition();
            int lastShowing = base.layoutManager.findLastVisibleItemPosition();
            // The layout manager reports -1 for first or last visible position when no row is laid
            // out, and in that case the scan is skipped.
            if (firstShowing >= 0 && lastShowing >= 0) {
                AccountsAdapter list = base.buildItemList();
                // Clamps to the adapter's last index: with 10 items and a last visible position of
                // 12, the loop stops at 9.
                final int lastPos = Math.min(list.getItemCount() - 1, lastShowing);

                // Sentinels: if the first one is still MAX_VALUE after the loop, no visible row
                // belonged to the contact adapter.
                int firstRankRelatedViewed = Integer.MAX_VALUE;
                int lastRankRelatedViewed = Integer.MIN_VALUE;

                for (int pos = firstShowing; pos <= lastPos; pos++) {
                    ItemInfo itemHolder = base.itemHolder;
                    // Fills the shared itemHolder with the section index and the position inside
                    // that section, overwriting it on each iteration.
                    list.findAdapterPosition(itemHolder, pos);
                    int adapterId = itemHolder.adapterIndex;

                    // Headers, the active-now section and the footer are skipped; for example,
                    // visible contact rows at section positions 5, 6 and 7 give a range of 5 to 7.
                    if (list.adapters.get(adapterId) == base.getContactAdapter()) {
                        int subListItemPosition = itemHolder.positionInAdapter;
                        firstRankRelatedViewed =
                                Math.min(firstRankRelatedViewed, subListItemPosition);
                        lastRankRelatedViewed =
                                Math.max(lastRankRelatedViewed, subListItemPosition);
                    }
                }

                // found any items
                if (firstRankRelatedViewed < Integer.MAX_VALUE) {
                    DaoAdapter relatedAdapter = base.getContactAdapter();
                    DaoCursor cursor = relatedAdapter.cursor;
                    // A closed cursor skips the rank check and falls through to the near-end
                    // check.
                    if (cursor == null) {
                        throw new IllegalStateException("getDAOItem called from an illegal context");
                    }
                    if (!cursor.isClosed()) {
                        for (int relatedItemPos = firstRankRelatedViewed;
                             relatedItemPos <= lastRankRelatedViewed;
                             relatedItemPos++) {
                            int rank = ((NamedRow) relatedAdapter.getDaoItem(relatedItemPos)).getRank();
                            // Both bounds are exclusive: a rank of 100000 does not stop the scan,
                            // but 100001 returns without paging.
                            if (rank > 100000 && rank < 10000000) {
                                ServiceLocator2.get();
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Load More end
        if (base.layoutManager.getItemCount() != 0 && base.layoutManager.findLastVisibleItemPosition() + 3 < base.layoutManager.getItemCount() - 1) {
            // With 20 items and last visible position 15, 18 < 19 holds and nothing is fetched; at
            // 16 it pages. An empty list always pages.
            return;
        }
        ServiceLocator2.get();
        ContactTranslator.INSTANCE.page(new ContactPageFetcher());
    }
}
