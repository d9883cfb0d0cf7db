package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Collects what a message send needs; SendMessageParams takes a fixed copy of it. */
public final class SendMessageParamsBuilder {
    public ThreadKey threadKey;
    public String text;
    /** The story that the message replies to, or null. */
    public String storyItemId;
    /** The message type (0 text, 1 image, 3 sticker, 4 audio, 5 file, 6 gif, 7 video, 8 like). */
    public int type;
    /** The send status that the message starts with. */
    public int status;
    public int flags;
    public long timestampMs;
}
