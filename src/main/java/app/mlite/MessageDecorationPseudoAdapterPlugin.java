package app.mlite;

import androidx.fragment.app.FragmentActivity;

/**
 * The plugin of mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class MessageDecorationPseudoAdapterPlugin {
    public final String id;
    public final MessageContext messageContext;
    /** The screen's decorations; a tap on reactions shows who reacted over the screen's activity. */
    public final DecorationConfig config;

    public MessageDecorationPseudoAdapterPlugin(String id, MessageContext messageContext) {
        this.id = id;
        this.messageContext = messageContext;
        FragmentActivity activity = ContextLookup.find(messageContext.context, FragmentActivity.class);
        this.config = new DecorationConfig(new ReactionBinder(new FragmentHost(activity.getSupportFragmentManager())));
    }
}
