package com.ralteria.mlite.threadview.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mlite.AsyncListController;
import app.mlite.IntentFactory;
import app.mlite.MessageListQuery;
import app.mlite.RowSubscription;
import app.mlite.ThreadSettingsRefreshCallback;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;

/**
 * The conversation screen: the messages of the thread that its arguments name (the extras of
 * IntentFactory's intent), newest at the bottom. The list loads again whenever the messages table
 * changes.
 */
public class ThreadViewFragment extends MLiteBaseFragment {
    public ThreadKey threadKey;
    public ThreadViewMessagesAdapter messagesAdapter;
    /** While set, a thread row that is missing does not notify the settings callback. */
    public boolean refreshDeferred;
    /** Told when the thread's row is missing; null when nobody listens. */
    public ThreadSettingsRefreshCallback settingsRefreshCallback;
    private RowSubscription messagesSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.threadKey = requireArguments().getParcelable(IntentFactory.THREAD_KEY_EXTRA);
        this.messagesAdapter = new ThreadViewMessagesAdapter();
        // The engine's thread id is the numeric part of the thread key; the newest page is the
        // whole thread.
        AsyncListController query = getStore().createController(
                new MessageListQuery(Long.parseLong(threadKey.threadId), false, null, Integer.MAX_VALUE));
        query.bindAdapter(messagesAdapter);
        this.messagesSubscription = query.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thread_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView messageList = view.findViewById(R.id.thread_message_list);
        // The rows come newest first, so a reversed layout puts the newest at the bottom.
        messageList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, true));
        messageList.setAdapter(messagesAdapter);
    }

    @Override
    public void onDestroyView() {
        RecyclerView messageList = requireView().findViewById(R.id.thread_message_list);
        messageList.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        messagesSubscription.registry.unregister(messagesSubscription.token);
        super.onDestroy();
    }
}
