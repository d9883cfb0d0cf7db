package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.ArrayList;

/**
 * One message of a fetched thread, as it is saved: who sent it, its ids, text, media and admin
 * payload. Its items are what the message shows (text, media, admin text), each with its content
 * type bit (1 text, 2 media, 4 admin); sizes gives the types of a one-item and a several-item
 * message.
 */
public final class ThreadTranslation {
    public static final int TEXT = 1;
    public static final int MEDIA = 2;
    public static final int ADMIN = 4;

    /** The content types of the message when it has one item, and when it has several. */
    public static final class Sizes {
        public int singleValue;
        public int multiValue;
    }

    public final ThreadKey threadKey;
    public final String senderId;
    public final NamePair sender;
    public final String messageId;
    public final String typeName;
    public final String text;
    public final String offlineThreadingId;
    public final boolean hasMedia;
    public final String extraText;
    public final AdminMessageParams adminMessage;
    public final boolean isOneWay;
    public final ArrayList<Integer> items = new ArrayList<>();
    public final Sizes sizes = new Sizes();
    /** The offline threading id that the message is saved under. */
    public String clientMessageId;
    /** When the message was first saved on this device. */
    public long timestamp;

    public ThreadTranslation(ThreadKey threadKey, String senderId, NamePair sender, String messageId,
            String typeName, String text, String offlineThreadingId, boolean hasMedia, String extraText,
            AdminMessageParams adminMessage, boolean isOneWay) {
        this.threadKey = threadKey;
        this.senderId = senderId;
        this.sender = sender;
        this.messageId = messageId;
        this.typeName = typeName;
        this.text = text;
        this.offlineThreadingId = offlineThreadingId;
        this.hasMedia = hasMedia;
        this.extraText = extraText;
        this.adminMessage = adminMessage;
        this.isOneWay = isOneWay;
        if (adminMessage != null) {
            items.add(ADMIN);
        } else {
            if (text != null && !text.isEmpty()) {
                items.add(TEXT);
            }
            if (hasMedia) {
                items.add(MEDIA);
            }
        }
        for (int item : items) {
            sizes.multiValue |= item;
        }
        sizes.singleValue = items.isEmpty() ? 0 : items.get(0);
    }
}
