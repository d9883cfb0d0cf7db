package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Applies a conversation's colour and custom emoji: stored on the thread's row (marked as
 * customised) in the background; the observers of the threads table show it.
 */
public final class ThemeState {
    public static final ThemeState INSTANCE = new ThemeState();

    /** Sets the thread's colour; the theme id and thread id name the thread's theme on the server. */
    public void applyTheme(ThreadKey threadKey, int color, Long themeId, long threadId) {
        BackgroundExecutors.executor.execute(() -> {
            DatabaseTransaction txn = TransactionBuilder.begin(new TransactionBuilder(CoreDbProvider.instance));
            try {
                Statement colorUpdate = (Statement) txn.prepare(new OutgoingBubbleColorUpdater()).create();
                colorUpdate.fields.bindInteger(0, color);
                colorUpdate.fields.bindString(1, threadKey.toString());
                colorUpdate.execute();
                markCustomized(txn, threadKey);
                txn.markSuccessful();
            } finally {
                txn.end();
            }
        });
    }

    /** Sets the thread's custom emoji, set on this device until the server confirms it. */
    public void applyEmoji(ThreadKey threadKey, String emoji) {
        BackgroundExecutors.executor.execute(() -> {
            DatabaseTransaction txn = TransactionBuilder.begin(new TransactionBuilder(CoreDbProvider.instance));
            try {
                Statement emojiUpdate = (Statement) txn.prepare(new CustomEmojiUpdater()).create();
                emojiUpdate.fields.bindString(0, emoji);
                emojiUpdate.fields.bindString(1, threadKey.toString());
                emojiUpdate.execute();
                markCustomized(txn, threadKey);
                txn.markSuccessful();
            } finally {
                txn.end();
            }
        });
    }

    private static void markCustomized(DatabaseTransaction txn, ThreadKey threadKey) {
        Statement customized = (Statement) txn.prepare(new ThreadCustomizationUpdater()).create();
        customized.fields.bindBoolean(0, true);
        customized.fields.bindString(1, threadKey.toString());
        customized.execute();
    }
}
