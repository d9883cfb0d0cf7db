package com.ralteria.mlite.story.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;

import app.mlite.AsyncListController;
import app.mlite.ComposerCallbacks;
import app.mlite.InputHelper;
import app.mlite.MediaItem;
import app.mlite.PageViewState;
import app.mlite.ProgressIndicatorHolder;
import app.mlite.SettingsStore;
import app.mlite.StoryPagerAdapter;
import app.mlite.StoryItem;
import app.mlite.StoryQueryHelper;
import app.mlite.StorySeenAdapter;
import app.mlite.StorySeenSheetController;
import app.mlite.StoryStore;
import app.mlite.StoryViewerController;
import app.mlite.StoryViewerFragmentState;
import app.mlite.StoryViewerMenuClickListener;
import app.mlite.StoryViewerHeaderBinder;
import app.mlite.StoryViewerHeaderQuery;
import app.mlite.StoryViewerHost;
import app.mlite.StoryViewerReplyController;
import app.mlite.StoryViewerVisibility;
import app.mlite.UserSession;

/**
 * The story viewer: a pager of the stories of the person it was opened for (extra_contact_id),
 * from the entry point it names (extra_entry_point). It closes back to the entry point after the
 * last story.
 */
public final class StoryViewerFragment extends MLiteBaseFragment {
    public static final String EXTRA_ENTRY_POINT = "extra_entry_point";
    public static final String EXTRA_CONTACT_ID = "extra_contact_id";

    public StoryViewerController controller;
    public StoryViewerHost host;
    /** The seen count of the shown card when the stories are the user's own; a tap opens the seen sheet. */
    public StorySeenSheetController seenSheet;
    /** The header, reply bar and menu's view of the story on show. */
    public StoryViewerFragmentState state;
    /** The reply bar of the shown card (other people's stories only): a typed reply or a quick reaction. */
    public StoryViewerReplyController reply;
    /** True while the viewer is resumed, so that its stories play and count as seen. */
    public boolean showing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_story_viewer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        String entryPoint = args.getString(EXTRA_ENTRY_POINT);
        long contactId = args.getLong(EXTRA_CONTACT_ID);
        StoryViewerController storyViewerController = new StoryViewerController(view, () -> {
        }, "StoryViewerFragment" + entryPoint);
        StoryPagerAdapter adapter = new StoryPagerAdapter(getChildFragmentManager());
        storyViewerController.adapter = adapter;
        storyViewerController.lastEntryPoint = entryPoint;
        storyViewerController.pager.setAdapter(adapter);
        this.controller = storyViewerController;
        ComposerCallbacks callbacks = getStore();
        PageViewState pageViewState = new PageViewState(storyViewerController.pager,
                view.findViewById(R.id.story_page_indicator), 0);
        StoryViewerHost storyViewerHost = new StoryViewerHost(requireContext(), storyViewerController, new StoryViewerVisibility(this),
                new StoryStore(), new SettingsStore(callbacks), callbacks, getActionDispatcher(), pageViewState,
                String.valueOf(contactId), entryPoint);
        storyViewerController.pager.addOnPageChangeListener(storyViewerHost.pageListener);
        this.host = storyViewerHost;
        this.state = new StoryViewerFragmentState(requireContext(), view, storyViewerHost, getActionDispatcher(),
                getParentFragmentManager(), getTag());
        view.findViewById(R.id.story_viewer_menu_button).setOnClickListener(new StoryViewerMenuClickListener(state));
        StoryQueryHelper.loadStoriesByAuthor(callbacks, storyViewerHost.otherSource, contactId);
        boolean own = String.valueOf(contactId).equals(UserSession.getUserId());
        if (!own) {
            view.findViewById(R.id.story_viewer_reply_bar).setVisibility(View.VISIBLE);
        }
        // Each card shown gets its header, and the reply bar (other people's stories) or who saw
        // it (the user's own).
        Runnable bindCard = () -> {
            bindHeader();
            if (own) {
                bindSeenSheet();
            } else {
                bindReply(contactId);
            }
        };
        adapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                bindCard.run();
            }
        });
        storyViewerController.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bindCard.run();
            }
        });
    }

    /** Shows the author's picture and name and the story's age above the current card. */
    void bindHeader() {
        StoryItem story = controller.adapter.getItem(controller.pager.getCurrentItem());
        if (story == null || getView() == null) {
            return;
        }
        // The story rows' mapper keeps the story's own id as the item's created time.
        AsyncListController task = getStore().createController(new StoryViewerHeaderQuery(story.getCreatedTime()));
        task.callbacks.add(new StoryViewerHeaderBinder(state));
        task.execute();
    }

    /** Points the reply bar at the story on the current card: a reply goes to its author. */
    void bindReply(long authorId) {
        StoryItem story = controller.adapter.getItem(controller.pager.getCurrentItem());
        View view = getView();
        // The story rows' mapper keeps the story's own id as the item's created time.
        if (story == null || view == null || (reply != null && reply.threadData.getItemId() == story.getCreatedTime())) {
            return;
        }
        MediaItem media = new MediaItem(story.getCreatedTime(), String.valueOf(story.getMediaUri()), null,
                story.getWidth(), story.getHeight(), 0, story.getCreatedTime());
        media.userId = authorId;
        state.mediaItem = media;
        if (reply != null) {
            reply.editText.removeTextChangedListener(reply.textWatcher);
            reply.emojiContainer.removeAllViews();
        }
        StoryViewerReplyController replyController = new StoryViewerReplyController(requireContext(), view,
                view.findViewById(R.id.story_viewer_reply_dim), media, new ProgressIndicatorHolder(view), state,
                new InputHelper(requireActivity().getWindow()));
        replyController.previewText.setOnClickListener(replyController.expandClickListener);
        replyController.sendButton.setOnClickListener(replyController.sendClickListener);
        replyController.editText.addTextChangedListener(replyController.textWatcher);
        replyController.container.setOnClickListener(replyController.cancelClickListener);
        replyController.controlsScrollView.scrollChangeListener = replyController.scrollListener;
        this.reply = replyController;
    }

    /** Shows who saw the story on the current card (the user's own stories only). */
    void bindSeenSheet() {
        int index = controller.pager.getCurrentItem();
        StoryItem story = controller.adapter.getItem(index);
        if (story == null || getView() == null || (seenSheet != null && seenSheet.cardIndex == index)) {
            return;
        }
        MediaItem media = new MediaItem(story.getCreatedTime(), String.valueOf(story.getMediaUri()), null,
                story.getWidth(), story.getHeight(), 0, story.getCreatedTime());
        media.userId = Long.parseLong(UserSession.getUserId());
        state.mediaItem = media;
        StorySeenSheetController sheet = new StorySeenSheetController(requireContext(), controller.entryPoint,
                getView(), media, index, new SettingsStore(getStore()));
        sheet.seenAdapter = new StorySeenAdapter();
        sheet.seenLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        sheet.recyclerView.setLayoutManager(sheet.seenLayoutManager);
        sheet.recyclerView.setAdapter(sheet.seenAdapter);
        sheet.headerView.setOnClickListener(sheet.clickListener);
        this.seenSheet = sheet;
        // The story rows' mapper keeps the story's own id as the item's created time.
        StoryQueryHelper.loadStorySeenSheet(getStore(), sheet.cursorCallback, story.getCreatedTime());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.showing = true;
    }

    @Override
    public void onPause() {
        this.showing = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (host != null) {
            host.clearMarkers();
            host.onDestroy();
        }
        super.onDestroyView();
    }
}
