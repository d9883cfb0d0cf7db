package com.ralteria.mlite.story.setting;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mlite.AsyncListController;
import app.mlite.ContactRowView;
import app.mlite.ContactSearchQuery;
import app.mlite.CursorCallback;
import app.mlite.LikeEscaper;
import app.mlite.NamedRow;
import app.mlite.ParticipantListHolder;
import app.mlite.QueryRequest;
import app.mlite.QueryRequestFactory;
import app.mlite.RowView;
import app.mlite.SearchQuery;
import app.mlite.SearchQueryRunner;
import app.mlite.StoryAudienceContactListQuery;

import com.ralteria.mlite.peoplepicker.fragment.PeoplePickerFragment;
import com.ralteria.mlite.peoplepicker.fragment.agent.AbstractPeoplePickerFragmentAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the story audience picker (blocked or muted people): the audience contact list while no
 * term is typed, else the contacts that the submitted search finds. Each term's search keeps its
 * own list, so submitting a term again shows its rows at once unless the run forces a refresh.
 */
public final class StorySettingParticipantListAgent extends AbstractPeoplePickerFragmentAgent
        implements QueryRequestFactory {
    public LinearLayout defaultList;
    public LinearLayout searchList;
    public SearchQueryRunner searchRunner;
    private final Map<String, AsyncListController> searches = new HashMap<>();

    @Override
    public void onCreate(PeoplePickerFragment fragment, Bundle savedInstanceState) {
        super.onCreate(fragment, savedInstanceState);
        Context context = fragment.requireContext();
        defaultList = new LinearLayout(context);
        defaultList.setOrientation(LinearLayout.VERTICAL);
        searchList = new LinearLayout(context);
        searchList.setOrientation(LinearLayout.VERTICAL);
        searchRunner = new SearchQueryRunner(this, namesInto(searchList));
        fragment.participantListHolder = new ParticipantListHolder(this);
        AsyncListController audience = fragment.getSettingsStore().createList(new StoryAudienceContactListQuery());
        audience.setCallbacks(namesInto(defaultList));
        audience.load();
        fragment.showList(defaultList);
    }

    /** A run of the contact search for the query's term (any part of a name or user id). */
    @Override
    public QueryRequest create(SearchQuery query) {
        AsyncListController list = searches.computeIfAbsent(query.term, term -> fragment.getSettingsStore()
                .createList(new ContactSearchQuery("%" + LikeEscaper.escape(term) + "%")));
        return new QueryRequest(list);
    }

    /** Shows each loaded person's name in the list, one line each. */
    private static CursorCallback namesInto(LinearLayout list) {
        return new CursorCallback() {
            @Override
            public void onLoadFinished(Object result) {
                list.removeAllViews();
                if (!(result instanceof RowView)) {
                    return;
                }
                RowView rows = (RowView) result;
                for (int i = 0; rows.moveToPosition(i); i++) {
                    TextView row = new TextView(list.getContext());
                    row.setText(rows instanceof NamedRow ? ((NamedRow) rows).getName()
                            : rows instanceof ContactRowView ? ((ContactRowView) rows).getName() : null);
                    list.addView(row);
                }
            }
        };
    }
}
