/*
 * Routes a tap on a search result by thread type. Type 1 logs a funnel click, tells the fragment's
 * listener through onSectionPicked and queues a contact request on the msys executor. Every other
 * type opens the thread: a SearchFragment$2 task with the rank, source and position goes to the
 * shared executor, and the listener gets onThreadSelected.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.search.view.SearchFragment;
import com.ralteria.mlite.search.view.SearchFragment$2;
import com.ralteria.mlite.splitsync.msys.executor.MsysDatabaseRunnableExecutor$1;

/**
 * Handles clicks of search result items in the searchFragment
 */
public final class SearchResultClickListener implements MessageClickListener {

    public final SearchFragment fragment;

    public SearchResultClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, Object object) {
        // object must be a SearchResult, otherwise a ClassCastException is thrown before anything
        // is logged.
        SearchResult searchResult = (SearchResult)object;
        String id = searchResult.getId();
        String displayName = searchResult.getDisplayName();
        String uniqueName = searchResult.getUniqueName();
        boolean isMessengerUser = searchResult.isMessengerUser();
        searchResult.isPending();
        boolean isInUnreadGroup = searchResult.isInUnreadGroup();
        int threadType = searchResult.getThreadType();
        boolean isContact = searchResult.isContact();
        int pos = searchResult.getPosition();
        boolean isLocal = searchResult.isLocal();
        searchResult.isBlocked();
        searchResult.isVerified();
        // Thread type 2 gives group_thread; otherwise the contact flag decides, so type 1 with
        // isContact false yields non_contact.
        String resultRank =
                threadType == 2 ? "group_thread" :
                isContact ? "contact" : "non_contact";
        String serverSource = "sever_results";
        // Only type 1 takes the contact path; types 2 and others fall to the thread path.
        if (threadType == 1) {
            String source = isLocal ? "local_contacts" : serverSource;
            SearchFragment searchFragment = fragment;
            SearchFunnelLogger.defaultLogger.logResultClicked(resultRank, id, source, pos);
            ThreadActionCallbacks searchListener = searchFragment.searchListener;
            // With no listener, the click is still logged and the request still queued.
            if (searchListener != null) {
                searchListener.onSectionPicked(id, displayName, uniqueName);
            }
            Initializer.init();
            Boolean inUnreadGroup = isInUnreadGroup;
            SearchRequest searchRequest = new SearchRequest(id, displayName,
                    uniqueName, isMessengerUser, inUnreadGroup);
            // Hands the picked contact to the msys database executor.
            MsysExecutor msysExecutor = MsysExecutor.instance;
            // id must parse as a long; a NumberFormatException here comes after the click was
            // logged and the listener told, so nothing is queued.
            MsysContactRequest contactRequest = new MsysContactRequest(
                    Long.parseLong(searchRequest.id),
                    searchRequest.displayName,
                    searchRequest.uniqueName,
                    searchRequest.isInUnreadGroup,
                    searchRequest.isMessengerUser);
            MsysExecutor.executor.execute(new MsysDatabaseRunnableExecutor$1(msysExecutor, contactRequest));
        } else {
            String source = isLocal ? "local_threads" : serverSource;
            SearchFragment searchFragment = fragment;
            // On this path the result id is used directly as the thread key.
            ThreadKey threadKey = new ThreadKey(id);
            SharedExecutor.instance.execute(new SearchFragment$2(
                    searchFragment, threadKey, resultRank, source, pos));
            // The listener is told after the SearchFragment$2 task has been handed to the
            // executor.
            ThreadActionCallbacks searchListener = searchFragment.searchListener;
            if (searchListener != null) {
                searchListener.onThreadSelected(threadKey, displayName);
            }
        }
    }
}
