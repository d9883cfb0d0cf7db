package app.mlite;

import android.database.Cursor;
import android.database.MatrixCursor;

/**
 * Row view over the rows of a thread with its contact and participation details (ThreadDetailsQuery's columns).
 */
public final class ThreadDetailsRow extends CursorModel implements ProfileRowApi {
    public ThreadDetailsRow(Cursor cursor) {
        super(cursor);
    }

    /** The thread's capability bits (column 26, "capabilities"). */
    @Override
    public long getCapabilities() {
        return cursor.getLong(26);
    }

    /** Whether the thread has unread messages (column 9, "has_unread"). */
    public boolean hasUnread() {
        return cursor.getInt(9) != 0;
    }

    /** The colour chosen on this device (column 12, "outgoing_bubble_color_client"). */
    @Override
    public boolean hasThemeColor() {
        return !cursor.isNull(12);
    }

    @Override
    public int getThemeColor() {
        return cursor.getInt(12);
    }

    /** The server's colour (column 11, "outgoing_bubble_color"). */
    @Override
    public boolean hasDefaultColor() {
        return !cursor.isNull(11);
    }

    @Override
    public int getDefaultColor() {
        return cursor.getInt(11);
    }

    /** Column 29, "is_blocked". */
    @Override
    public boolean isBlocked() {
        return cursor.getInt(29) != 0;
    }

    /** Column 42, "is_restricted". */
    @Override
    public boolean isRestricted() {
        return cursor.getInt(42) != 0;
    }

    /**
     * Column 44, "is_current_user_participant"; unknown (a thread stored without is_group_chat and
     * no participant row of the user's) counts as taking part.
     */
    @Override
    public boolean isActive() {
        return cursor.isNull(44) || cursor.getInt(44) != 0;
    }

    /** The query carries no page flag: a thread's profile is never taken for a page. */
    @Override
    public boolean isPage() {
        return false;
    }

    /** The query carries no verified flag. */
    @Override
    public boolean isVerified() {
        return false;
    }

    /** Muted for good (-1) or until column 7, "mute_expire_time", is past. */
    @Override
    public boolean isMuted() {
        long expire = cursor.getLong(7);
        return expire == -1L || expire > System.currentTimeMillis();
    }

    /** Column 28, the contact's "name". */
    @Override
    public String getName() {
        return cursor.getString(28);
    }

    /** Column 10, "cannot_reply_reason". */
    @Override
    public String getDisplayName() {
        return cursor.getString(10);
    }

    /** The capability bits as the message items test them. */
    public int getCapabilityFlags() {
        return (int) getCapabilities();
    }

    /** Column 1, "server_thread_key". */
    @Override
    public String getThreadKeyValue() {
        return cursor.getString(1);
    }

    /** Column 6, "updated_timestamp". */
    @Override
    public long getTimestamp() {
        return cursor.getLong(6);
    }

    /** Column 5, "last_read_watermark_timestamp_ms". */
    @Override
    public long getReadWatermark() {
        return cursor.getLong(5);
    }

    /** Column 25, "disable_composer_input". */
    @Override
    public boolean isReadOnly() {
        return cursor.getInt(25) != 0;
    }

    /** Column 2, "folder"; a thread without one is in the inbox (as the thread list reads it). */
    @Override
    public int getThreadType() {
        return cursor.isNull(2) ? 1 : cursor.getInt(2);
    }

    /** Whether the thread has a theme of its own: a colour or a custom emoji. */
    @Override
    public boolean hasThreadColors() {
        return hasThemeColor() || hasDefaultColor() || getCustomEmoji() != null;
    }

    /** Column 19, "is_enable_thread_customization_mutation". */
    @Override
    public boolean isCustomThemeEnabled() {
        return cursor.getInt(19) != 0;
    }

    /** Column 22, "has_thread_customization". */
    @Override
    public boolean isCustomized() {
        return cursor.getInt(22) != 0;
    }

    /** Column 4, "is_custom_thread_name". */
    @Override
    public boolean hasThemeName() {
        return cursor.getInt(4) != 0;
    }

    /** Column 3, "thread_name". */
    @Override
    public String getThemeName() {
        return cursor.getString(3);
    }

    /** The emoji chosen on this device (column 16), else the server's (column 14). */
    @Override
    public String getCustomEmoji() {
        return cursor.isNull(16) ? cursor.getString(14) : cursor.getString(16);
    }

    /** The emoji's picture: its stored URL, else the app's own picture of the emoji. */
    @Override
    public String getCustomEmojiImageUrl() {
        String url = cursor.isNull(16) ? cursor.getString(15) : cursor.getString(17);
        return url != null ? url : "android.resource://" + AppContextProvider.getContext().getPackageName() + "/"
                + EmojiUtil.getEmojiResId(getCustomEmoji().codePointAt(0));
    }

    /** The query carries no snippet. */
    @Override
    public String getSnippetText() {
        return null;
    }

    /** Column 30, "blocked_by_viewer_status". */
    @Override
    public int getRequestState() {
        return cursor.getInt(30);
    }

    /** Column 27, "contact_user_id". */
    @Override
    public String getOtherUserId() {
        return cursor.getString(27);
    }

    /** Column 38, "is_user_online". */
    @Override
    public boolean isActiveNow() {
        return cursor.getInt(38) != 0;
    }

    @Override
    public boolean hasPresenceData() {
        return !cursor.isNull(38);
    }

    @Override
    public boolean hasActiveStatus() {
        return !cursor.isNull(39);
    }

    /** Column 39, "last_seen_timestamp". */
    @Override
    public long getLastActiveTime() {
        return cursor.getLong(39);
    }

    /** Column 40, "last_seen_update_timestamp". */
    @Override
    public long getPresenceUpdateTime() {
        return cursor.getLong(40);
    }

    /** The query carries no story id. */
    @Override
    public long getStoryId() {
        return 0L;
    }

    /** Column 37, "profile_ring_color_expiration_timestamp_ms" (the story ring). */
    @Override
    public long getStoryExpirationTime() {
        return cursor.getLong(37);
    }

    /** Column 20, "thread_picture_url". */
    @Override
    public String getDraftText() {
        return cursor.getString(20);
    }

    /** Column 35, the contact's "profile_picture_url". */
    @Override
    public String getFallbackText() {
        return cursor.getString(35);
    }

    /** Column 21, "is_custom_thread_picture". */
    @Override
    public boolean hasGroupImage() {
        return cursor.getInt(21) != 0;
    }

    @Override
    public boolean hasDraft() {
        return !cursor.isNull(8);
    }

    /** Column 8, "draft_message". */
    @Override
    public String getDraftRaw() {
        return cursor.getString(8);
    }

    @Override
    public boolean isDraftPresent() {
        return hasDraft();
    }

    /** Column 18, "is_placeholder". */
    @Override
    public boolean isLoading() {
        return cursor.getInt(18) != 0;
    }

    /** The query carries no delay. */
    @Override
    public long getDelayMs() {
        return 0L;
    }

    /** The query carries no self-thread flag. */
    @Override
    public boolean isSelf() {
        return false;
    }

    /** The query joins the contact of one-to-one threads only: a row without one is a group. */
    @Override
    public boolean isGroup() {
        return cursor.isNull(27);
    }

    /** The query carries no participant count. */
    @Override
    public int getParticipantCount() {
        return 0;
    }

    /** The query carries neither reply banner flag. */
    @Override
    public boolean getAnyFlag() {
        return false;
    }

    @Override
    public boolean getOtherFlag() {
        return false;
    }

    /** The query carries no banner flag. */
    @Override
    public boolean shouldShowBanner() {
        return false;
    }

    /** The row's values are kept as text; the cursor's getters read them back as numbers. */
    @Override
    public ProfileRowApi snapshot() {
        MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), 1);
        MatrixCursor.RowBuilder values = copy.newRow();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            values.add(cursor.getString(i));
        }
        ThreadDetailsRow row = new ThreadDetailsRow(copy);
        row.moveToFirst();
        return row;
    }
}
