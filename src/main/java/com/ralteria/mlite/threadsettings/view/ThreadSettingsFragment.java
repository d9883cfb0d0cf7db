package com.ralteria.mlite.threadsettings.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.mlite.BackgroundExecutors;
import app.mlite.BlockUserClickListener;
import app.mlite.ColorRowClickListener;
import app.mlite.EmojiRowClickListener;
import app.mlite.CoreDbProvider;
import app.mlite.HandlerHolder;
import app.mlite.LeaveConversationClickListener;
import app.mlite.MuteClickListener;
import app.mlite.NicknamesClickListener;
import app.mlite.ParticipantsLaunchClickListener;
import app.mlite.ServiceLocator2;
import app.mlite.SettingsNavigator;
import app.mlite.TableChangeNotifier;
import app.mlite.ThreadColors;
import app.mlite.ThreadEmoji;
import app.mlite.ThreadSettingsCallbacks;
import app.mlite.ThreadSettingsClickListener;
import app.mlite.ThreadSettingsRefreshCallback;
import app.mlite.ThreadSettingsRefreshListener;
import app.mlite.UnmuteClickListener;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

/**
 * The settings of one conversation (argument "thread_key_arg"), shown over it from its menu: its
 * name, its colour and emoji, mute for a chosen time or unmute, block the other person of a
 * one-to-one conversation, leave a group. The screen follows the thread's row and closes when the thread is gone.
 */
public class ThreadSettingsFragment extends MLiteBaseFragment implements ThreadSettingsCallbacks {
    public ThreadKey threadKey;
    public SettingsNavigator navigator;
    /** Closes this screen. */
    public ThreadSettingsRefreshCallback refreshCallback;
    private final TableChangeNotifier.Observer tableObserver =
            tables -> HandlerHolder.MAIN_HANDLER.post(this::bindThread);
    /** Request code of the picker of the group's new picture. */
    private static final int PICK_PHOTO_REQUEST = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.threadKey = requireArguments().getParcelable("thread_key_arg");
        this.navigator = new SettingsNavigator(requireActivity());
        this.refreshCallback = new ThreadSettingsRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.thread_settings_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.thread_settings_toolbar);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new ThreadSettingsClickListener(this));
        TextView block = view.findViewById(R.id.thread_settings_block);
        TextView leave = view.findViewById(R.id.thread_settings_leave);
        block.setVisibility(threadKey.isOneToOne() ? View.VISIBLE : View.GONE);
        leave.setVisibility(threadKey.isGroup() ? View.VISIBLE : View.GONE);
        leave.setOnClickListener(new LeaveConversationClickListener(requireContext(), threadKey, getParentFragmentManager()));
        view.findViewById(R.id.thread_settings_nicknames).setOnClickListener(new NicknamesClickListener(threadKey));
        View members = view.findViewById(R.id.thread_settings_members);
        members.setVisibility(threadKey.isGroup() ? View.VISIBLE : View.GONE);
        members.setOnClickListener(new ParticipantsLaunchClickListener(threadKey, requireContext()));
        TableChangeNotifier.INSTANCE.register(new Object[]{"threads", "contact"}, tableObserver);
        bindThread();
    }

    @Override
    public void changeThreadPhoto() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO_REQUEST);
    }

    /** Stores the picked picture's URI as the group's picture. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO_REQUEST && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            String uri = data.getData().toString();
            BackgroundExecutors.executor.execute(() -> ServiceLocator2.get().threadActions.setThreadPicture(threadKey, uri));
        }
    }

    @Override
    public void onDestroyView() {
        TableChangeNotifier.INSTANCE.unregister(tableObserver);
        super.onDestroyView();
    }

    /** Shows the thread's current name, mute and block state; closes the screen if it is gone. */
    private void bindThread() {
        View view = getView();
        if (view == null) {
            return;
        }
        SQLiteDatabase db = CoreDbProvider.instance.getWritableDatabase();
        String name;
        Long muteExpireTime;
        int color;
        String emoji;
        // The colour and emoji set on this device count until the server's replace them.
        Cursor cursor = db.rawQuery("SELECT thread_name, mute_expire_time,"
                + " COALESCE(outgoing_bubble_color_client, outgoing_bubble_color),"
                + " COALESCE(custom_emoji_client, custom_emoji) FROM threads WHERE thread_key = ?",
                new String[]{threadKey.toString()});
        try {
            if (!cursor.moveToFirst()) {
                refreshCallback.refresh();
                return;
            }
            name = cursor.getString(0);
            muteExpireTime = cursor.isNull(1) ? null : cursor.getLong(1);
            color = cursor.isNull(2) ? ThreadColors.defaultColor : cursor.getInt(2);
            emoji = cursor.getString(3);
        } finally {
            cursor.close();
        }
        boolean blocked = false;
        if (threadKey.isOneToOne()) {
            Cursor contact = db.rawQuery("SELECT name, is_blocked FROM contact WHERE contact_user_id = ?",
                    new String[]{threadKey.getOneToOneId()});
            try {
                if (contact.moveToFirst()) {
                    if (name == null) {
                        name = contact.getString(0);
                    }
                    blocked = contact.getInt(1) != 0;
                }
            } finally {
                contact.close();
            }
        }
        Toolbar toolbar = view.findViewById(R.id.thread_settings_toolbar);
        toolbar.setTitle(name);

        TextView colorRow = view.findViewById(R.id.thread_settings_color);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        int swatchSize = colorRow.getResources().getDimensionPixelSize(R.dimen.thread_settings_swatch);
        swatch.setSize(swatchSize, swatchSize);
        colorRow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, swatch, null);
        ThreadEmoji threadEmoji = emoji != null ? new ThreadEmoji(emoji, null) : null;
        colorRow.setOnClickListener(new ColorRowClickListener(getParentFragmentManager(), threadKey, color, threadEmoji));
        TextView emojiRow = view.findViewById(R.id.thread_settings_emoji);
        emojiRow.setText(emoji != null ? getString(R.string.thread_emoji_row, emoji) : getString(R.string.thread_settings_emoji));
        emojiRow.setOnClickListener(new EmojiRowClickListener(getParentFragmentManager(), threadKey, color, threadEmoji));

        boolean muted = muteExpireTime != null
                && MLiteMessageNotificationManager.isMuted(muteExpireTime, System.currentTimeMillis());
        TextView mute = view.findViewById(R.id.thread_settings_mute);
        mute.setText(muted ? R.string.thread_unmute : R.string.thread_mute);
        mute.setOnClickListener(muted ? new UnmuteClickListener(threadKey)
                : new MuteClickListener(threadKey, getParentFragmentManager()));
        TextView muteState = view.findViewById(R.id.thread_settings_mute_state);
        muteState.setVisibility(muted ? View.VISIBLE : View.GONE);
        if (muted) {
            muteState.setText(muteExpireTime == -1L ? getString(R.string.thread_muted)
                    : getString(R.string.thread_muted_until,
                            android.text.format.DateFormat.getTimeFormat(requireContext()).format(new java.util.Date(muteExpireTime))));
        }

        if (threadKey.isOneToOne()) {
            TextView block = view.findViewById(R.id.thread_settings_block);
            block.setText(blocked ? R.string.thread_blocked : R.string.thread_block);
            block.setEnabled(!blocked);
            block.setOnClickListener(blocked ? null
                    : new BlockUserClickListener(threadKey.getOneToOneId(), name, getParentFragmentManager()));
        }
    }
}
