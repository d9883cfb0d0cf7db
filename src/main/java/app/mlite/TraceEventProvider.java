package app.mlite;

/**
 * A trace provider identified by a provider bit; its entries go to the trace entry writer.
 */
public class TraceEventProvider extends ProfiloProvider {
    public final String name;
    public final int providerId;
    private final TraceEntryWriter writer = new TraceEntryWriter();

    public TraceEventProvider(String name, int providerId) {
        this.name = name;
        this.providerId = providerId;
    }

    public TraceEntryWriter logger() {
        return writer;
    }
}
