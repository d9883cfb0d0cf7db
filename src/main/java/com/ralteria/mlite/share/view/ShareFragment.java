/*
 * Lists possible share recipients in a vertical RecyclerView, with an empty-state view and a
 * shared item decoration. The adapter gets the host ShareActivity's sentToThreads list, so it sees
 * the same recipients that addRecipient records. Rows come from the share-recipients query for the
 * current user, through an auto-refreshing list controller. The fragment assumes its activity is a
 * ShareActivity.
 */
package com.ralteria.mlite.share.view;

import app.mlite.AsyncListController;
import app.mlite.CurrentUserSession;
import app.mlite.LayoutManagerUtil;
import app.mlite.RecipientAdapter;
import app.mlite.ServiceLocator2;
import app.mlite.ShareItemDecoration;
import app.mlite.ShareRecipientAdapter;
import app.mlite.ShareRecipientCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralteria.mlite.coreui.base.MLiteBaseFragment;
import com.ralteria.mlite.lib.RecyclerViewEmptySupport;

public class ShareFragment extends MLiteBaseFragment {
    public RecipientAdapter recipientAdapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131492980, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ShareRecipientCallback shareRecipientCallback = new ShareRecipientCallback(this);
        // The adapter is given the activity's own list object, so recipients added later are in
        // the list it holds. The cast fails if the fragment is hosted anywhere else.
        ShareRecipientAdapter shareRecipientAdapter = new ShareRecipientAdapter(getContext(), shareRecipientCallback, ((ShareActivity) getActivity()).sentToThreads);
        this.recipientAdapter = shareRecipientAdapter;
        RecyclerViewEmptySupport recyclerViewEmptySupport = (RecyclerViewEmptySupport) view.findViewById(2131296921);
        recyclerViewEmptySupport.setAdapter(this.recipientAdapter);
        // Orientation 1 is vertical, and false means the list is not reversed.
        LayoutManagerUtil.resetAndSetLayoutManager(recyclerViewEmptySupport, new LinearLayoutManager(getContext(), 1, false));
        recyclerViewEmptySupport.emptyView = view.findViewById(2131297142);
        // One decoration instance is created lazily and shared with ShareSearchResultsFragment.
        ShareItemDecoration shareItemDecoration = ShareItemDecoration.instance;
        if (shareItemDecoration == null) {
            shareItemDecoration = new ShareItemDecoration();
            ShareItemDecoration.instance = shareItemDecoration;
        }
        recyclerViewEmptySupport.addItemDecoration(shareItemDecoration);
        AsyncListController listController = getListLoaders().forQuery(ServiceLocator2.getInstance().queries.shareRecipients(CurrentUserSession.get(), null)).create(1);
        // The adapter is bound before start, so the first results have somewhere to go.
        // autoRefresh keeps the list in step with later changes to the query's data.
        listController.autoRefresh = true;
        listController.bindAdapter(this.recipientAdapter);
        listController.start();
    }
}
