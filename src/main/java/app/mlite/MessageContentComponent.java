package app.mlite;

/** The message content of a thread screen: its trace and the adapter holder that draws admin messages. */
public final class MessageContentComponent {
    public final TraceSection trace;
    public Object adapterHolder;
    /** What the message views of the screen share; the content views' states and listeners come from it. */
    public MessageContext messageContext;
    /** Made with the first text message's view. */
    public ComposerButton composerButton;
    public AudioRenderState audioState;
    public XmaRenderState xmaState;
    public FileRenderState fileState;
    /**
     * The content types (bits) whose pseudo adapters this screen runs: text 1, preview 2, audio 4,
     * xma 8, admin 32, file 64, glyph 128, tombstone 256 and sticker 4096.
     */
    public final int enabledTypes = 1 | 2 | 4 | 8 | 32 | 64 | 128 | 256 | 4096;

    public MessageContentComponent(TraceSection trace) {
        this.trace = trace;
    }

    /** Whether the admin message adapter is in place. */
    public static boolean isReady(MessageContentComponent component) {
        return component.adapterHolder instanceof MessageContentAdapterHolder;
    }

    private static boolean isEnabled(MessageContentComponent component, int type) {
        return (component.enabledTypes & type) != 0;
    }

    public static boolean isTextEnabled(MessageContentComponent component) {
        return isEnabled(component, 1);
    }

    public static boolean isPreviewEnabled(MessageContentComponent component) {
        return isEnabled(component, 2);
    }

    public static boolean isAudioEnabled(MessageContentComponent component) {
        return isEnabled(component, 4);
    }

    public static boolean isXmaEnabled(MessageContentComponent component) {
        return isEnabled(component, 8);
    }

    public static boolean isAdminEnabled(MessageContentComponent component) {
        return isEnabled(component, 32);
    }

    public static boolean isFileEnabled(MessageContentComponent component) {
        return isEnabled(component, 64);
    }

    public static boolean isGlyphEnabled(MessageContentComponent component) {
        return isEnabled(component, 128);
    }

    public static boolean isTombstoneEnabled(MessageContentComponent component) {
        return isEnabled(component, 256);
    }

    public static boolean isStickerEnabled(MessageContentComponent component) {
        return isEnabled(component, 4096);
    }
}
