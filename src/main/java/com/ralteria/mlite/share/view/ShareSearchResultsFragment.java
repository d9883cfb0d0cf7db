/*
 * Search results for the share screen that use the same shared decoration as ShareFragment's list.
 * If the base fragment has no RecyclerView yet, the decoration is queued in
 * pendingItemDecorations.
 */
package com.ralteria.mlite.share.view;

import app.mlite.ShareItemDecoration;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.search.view.SearchFragment;

import java.util.ArrayList;
import java.util.List;

public class ShareSearchResultsFragment extends SearchFragment {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Creates the shared instance if ShareFragment has not already done so.
        ShareItemDecoration shareItemDecoration = ShareItemDecoration.instance;
        if (shareItemDecoration == null) {
            shareItemDecoration = new ShareItemDecoration();
            ShareItemDecoration.instance = shareItemDecoration;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            // Kept until the list view exists
            List list = this.pendingItemDecorations;
            if (list == null) {
                list = new ArrayList();
                this.pendingItemDecorations = list;
            }
            list.add(shareItemDecoration);
            return;
        }
        // The list already exists, so the decoration is applied at once rather than queued.
        recyclerView.addItemDecoration(shareItemDecoration);
    }
}
