/*
 * On search submit, reads the term from the people picker's search bar and, when it is not empty,
 * starts a forced-refresh query for it through the participant list agent's search runner.
 */
package app.mlite;

import android.text.TextUtils;

import com.ralteria.mlite.peoplepicker.fragment.PeoplePickerFragment;
import com.ralteria.mlite.search.widget.ToolbarSearchBar;

public final class SearchSubmitListener implements SearchSubmitListener2 {
    public final PeoplePickerFragment fragment;

    public SearchSubmitListener(PeoplePickerFragment peoplePickerFragment) {
        this.fragment = peoplePickerFragment;
    }

    @Override
    public final void onSearchSubmitted() {
        PeoplePickerFragment peoplePickerFragment = fragment;
        ToolbarSearchBar toolbarSearchBar = peoplePickerFragment.searchBar;
        // The search bar, list holder and runner may each be null; a missing one or an empty term
        // ends the submit without any query.
        if (toolbarSearchBar != null) {
            String searchTerm = toolbarSearchBar.getSearchTerm();
            if (!TextUtils.isEmpty(searchTerm)) {
                ParticipantListHolder holder = peoplePickerFragment.participantListHolder;
                if (holder != null) {
                    SearchQueryRunner runner = holder.agent.searchRunner;
                    if (runner != null) {
                        // forceRefresh and the callback are set before start(), so the started
                        // request sees them, and its results go to the runner's shared callback.
                        QueryRequest request = runner.queryFactory.create(new SearchQuery(searchTerm)).setMode(1);
                        request.forceRefresh = true;
                        request.setCallback(runner.callback);
                        request.start();
                    }
                }
            }
        }
    }
}
