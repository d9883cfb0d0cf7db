/*
 * Shows the people who saw one story as a vertical list in a bottom sheet. The story is found
 * through another fragment: the viewer tag argument names a story viewer in the same fragment
 * manager, and the card index picks the story from that viewer's controller adapter. The data
 * source fills the adapter that the list shows, and loading starts only once the view exists.
 */
package com.ralteria.mlite.story.viewer.seensheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralteria.mlite.R;
import com.ralteria.mlite.story.viewer.StoryViewerFragment;

import app.mlite.StoryItem;
import app.mlite.StorySeenAdapter;
import app.mlite.StorySeenDataSource;
import app.mlite.StoryQueryHelper;

/**
 * The sheet of the people who saw a story: the story on the given card of the story viewer shown
 * under the given tag.
 */
public final class StorySeenSheetFragment extends BottomSheetDialogFragment {
    /**
     * Both keys are read in onViewCreated. A missing card index reads as 0.
     */
    public static final String ARG_CARD_INDEX = "arg_current_card_index_key";
    public static final String ARG_VIEWER_TAG = "arg_story_viewer_unique_tag_key";

    /**
     * The data source is built on this adapter, so the list must show this same instance for
     * loaded rows to appear.
     */
    public final StorySeenAdapter adapter = new StorySeenAdapter();
    public final StorySeenDataSource dataSource = new StorySeenDataSource(adapter);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_seen_sheet, container, false);
        RecyclerView list = view.findViewById(R.id.story_seen_sheet_list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        // The viewer is looked up by tag in the parent fragment manager, so the sheet must be
        // shown through the same manager as the viewer. If no fragment is found, it is another
        // type, or its controller is still null, the sheet returns and stays empty.
        Fragment owner = getParentFragmentManager().findFragmentByTag(args.getString(ARG_VIEWER_TAG));
        if (!(owner instanceof StoryViewerFragment) || ((StoryViewerFragment) owner).controller == null) {
            return;
        }
        StoryViewerFragment viewer = (StoryViewerFragment) owner;
        StoryItem story = viewer.controller.adapter.getItem(args.getInt(ARG_CARD_INDEX));
        // When getItem gives null for that index, nothing is loaded.
        if (story != null) {
            // The story rows' mapper keeps the story's own id as the item's created time.
            StoryQueryHelper.loadStorySeenSheet(viewer.getStore(), dataSource, story.getCreatedTime());
        }
    }
}
