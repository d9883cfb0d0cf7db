package app.mlite;

import android.content.Context;

/** What the message items of a thread screen share for their decorations: the decoration plugin. */
public final class MessageAdapterContext implements MessageRenderer {
    public final MessageDecorationPseudoAdapterPlugin registry;

    public MessageAdapterContext(MessageDecorationPseudoAdapterPlugin registry) {
        this.registry = registry;
    }

    /**
     * The least room kept between the message content and the decorations stacked above or below
     * it: the small spacing.
     */
    public int getMinimumHeight(int type, Context context) {
        return context.getResources().getDimensionPixelSize(MigSpacing.SMALL.getSizeRes());
    }

    /** The name of the pseudo adapter of the decoration type, for traces. */
    public String getAdapterName(int type) {
        switch (type) {
            case 1:
                return "MessageDecorationStoryReplyPseudoAdapter";
            case 2:
                return "MessageDecorationReactionPseudoAdapter";
            case 4:
                return "MessageDecorationSenderNamePseudoAdapter";
            case 8:
                return "MessageDecorationProfileImagePseudoAdapter";
            case 16:
                return "MessageDecorationTimestampPseudoAdapter";
            case 32:
                return "MessageDecorationStatusPseudoAdapter";
            case 64:
                return "MessageDecorationSendErrorPseudoAdapter";
            case 128:
                return "MessageDecorationSeenHeadsPseudoAdapter";
            case 512:
                return "MessageDecorationReadStatusPseudoAdapter";
            case 4096:
                return "MessageDecorationShareButtonPseudoAdapter";
            default:
                return "unknown";
        }
    }
}
