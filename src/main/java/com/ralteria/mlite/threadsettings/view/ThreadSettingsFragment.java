/*
 * Builds a conversation's settings screen in code and keeps it in step with the database. onCreate
 * reads the thread key and makes the navigator and the refresh callback. onCreateView lays out a
 * title bar above a row list. onViewCreated wires up an adapter, a presenter and a live query of
 * the thread, whose cursor handler feeds the presenter. The query subscription lives from
 * onViewCreated to onDestroyView, and a new group photo goes through a content picker and then a
 * background write.
 */
package com.ralteria.mlite.threadsettings.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mlite.AsyncListController;
import app.mlite.BackgroundExecutors;
import app.mlite.ContactRowBinder;
import app.mlite.RowSubscription;
import app.mlite.ServiceLocator2;
import app.mlite.SettingsNavigator;
import app.mlite.SettingsStore;
import app.mlite.ThreadHeaderBinder;
import app.mlite.ThreadSettingsAdapter;
import app.mlite.ThreadSettingsArgs;
import app.mlite.ThreadSettingsCallbacks;
import app.mlite.ThreadSettingsClickListener;
import app.mlite.ThreadSettingsCursorHandler;
import app.mlite.ThreadSettingsPresenter;
import app.mlite.ThreadSettingsQuery;
import app.mlite.ThreadSettingsRefreshCallback;
import app.mlite.ThreadSettingsRefreshListener;
import app.mlite.ThreadSettingsSectionBuilder;

import com.facebook.mig.lite.titlebar.MigTitleBar;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;

/**
 * The settings of one conversation (argument "thread_key_arg"), shown over it from its menu. The
 * first commit's presenter builds the screen from the thread's row (ThreadSettingsQuery) each
 * time it changes: the picture, the name, the action buttons (calls, mute), the rows (members,
 * colour, emoji, nicknames, block, leave) and the title bar's menu (rename, change the photo of a
 * group). The screen closes when the thread is gone.
 */
public class ThreadSettingsFragment extends MLiteBaseFragment implements ThreadSettingsCallbacks {
    public ThreadKey threadKey;
    public SettingsNavigator navigator;
    /** Closes this screen. */
    public ThreadSettingsRefreshCallback refreshCallback;
    public ThreadSettingsPresenter presenter;
    private MigTitleBar titleBar;
    private RecyclerView rows;
    private RowSubscription subscription;
    /** Request code of the picker of the group's new picture. */
    private static final int PICK_PHOTO_REQUEST = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is read with getParcelable, so a missing thread_key_arg leaves threadKey null
        // for the query and actions below.
        this.threadKey = requireArguments().getParcelable("thread_key_arg");
        this.navigator = new SettingsNavigator(requireActivity());
        this.refreshCallback = new ThreadSettingsRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        // A clickable root takes every touch that lands on it, so taps do not reach views
        // underneath this screen.
        view.setClickable(true);
        titleBar = new MigTitleBar(context);
        rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        view.addView(titleBar);
        // Because it is added after the title bar with MATCH_PARENT height, the list takes the
        // space below the bar.
        view.addView(rows, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fragmentManager = getParentFragmentManager();
        ThreadSettingsAdapter adapter = new ThreadSettingsAdapter(fragmentManager, this);
        adapter.headerItem = new ContactRowBinder(this);
        adapter.footerItem = new ThreadHeaderBinder(fragmentManager);
        rows.setAdapter(adapter);
        ThreadSettingsArgs args = new ThreadSettingsArgs(requireContext(), fragmentManager, threadKey, this,
                new ThreadSettingsClickListener(this));
        args.titleBar = titleBar;
        presenter = new ThreadSettingsPresenter(requireContext(), fragmentManager, new SettingsStore(getStore()),
                getActionDispatcher(), new ThreadSettingsSectionBuilder(getResources(), adapter), args);
        // The callback and the cursor handler are attached before list.start(), so they are in
        // place for whatever the started query delivers.
        presenter.callback = refreshCallback;
        AsyncListController list = presenter.loader.createList(new ThreadSettingsQuery(threadKey));
        list.callbacks.add(new ThreadSettingsCursorHandler(presenter, threadKey));
        subscription = list.start();
    }

    @Override
    public void changeThreadPhoto() {
        // Asks any app that returns content for an image. The result comes back to
        // onActivityResult under PICK_PHOTO_REQUEST.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO_REQUEST);
    }

    /** Stores the picked picture's URI as the group's picture. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request with a RESULT_OK answer and a non-null URI goes on. A cancelled picker
        // returns RESULT_CANCELED and changes nothing.
        if (requestCode == PICK_PHOTO_REQUEST && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            String uri = data.getData().toString();
            // The URI's string form is captured before posting, and the write runs on the
            // background executor, off the main thread.
            BackgroundExecutors.executor.execute(() -> ServiceLocator2.get().threadActions.setThreadPicture(threadKey, uri));
        }
    }

    @Override
    public void onDestroyView() {
        // Ends the query subscription using the registry and token it came with. The next
        // onViewCreated starts a new one.
        subscription.registry.unregister(subscription.token);
        super.onDestroyView();
    }
}
