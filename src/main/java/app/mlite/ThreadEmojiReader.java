package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Reads the custom emoji of a thread row of ThreadSettingsQuery: the one set on this device
 * (custom_emoji_client, column 16, with its image in 13) until the server's (custom_emoji, 14, and
 * 15) replaces it.
 */
public final class ThreadEmojiReader {
    private ThreadEmojiReader() {
    }

    /** The thread's custom emoji, or null when it has none. */
    public static ThreadEmoji readEmoji(MessageRow row) {
        row.refresh();
        CQLResultSet resultSet = row.resultSet;
        int position = row.getPosition();
        String symbol = resultSet.getString(position, 16);
        if (symbol != null && !symbol.isEmpty()) {
            return new ThreadEmoji(symbol, resultSet.getString(position, 13));
        }
        symbol = resultSet.getString(position, 14);
        if (symbol != null && !symbol.isEmpty()) {
            return new ThreadEmoji(symbol, resultSet.getString(position, 15));
        }
        return null;
    }
}
