package app.mlite;

/** The message content of a thread screen: its trace and the adapter holder that draws admin messages. */
public final class MessageContentComponent {
    public final TraceSection trace;
    public Object adapterHolder;

    public MessageContentComponent(TraceSection trace) {
        this.trace = trace;
    }

    /** Whether the admin message adapter is in place. */
    public static boolean isReady(MessageContentComponent component) {
        return component.adapterHolder instanceof MessageContentAdapterHolder;
    }
}
