package app.mlite;

import androidx.core.util.Pair;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** A translated thread: its local key (first) and its last message's timestamp (second). */
public final class TranslationResult extends Pair<ThreadKey, Long> {
    public TranslationResult(ThreadKey threadKey, Long lastMessageTimestamp) {
        super(threadKey, lastMessageTimestamp);
    }
}
