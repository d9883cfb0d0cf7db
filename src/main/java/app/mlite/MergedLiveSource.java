/*
 * Combines two list adapters into one mediator source, in the order first then second, and
 * re-notifies whenever either adapter reports a change.
 */
package app.mlite;

public final class MergedLiveSource extends MediatorSource {
    public MergedLiveSource(ListAdapterBase firstSource, ListAdapterBase secondSource) {
        super(createSources(firstSource, secondSource));
        // The first adapter's observer is given null and the second's is given the first adapter.
        firstSource.registerAdapterDataObserver(new SourceObserver(this, null));
        secondSource.registerAdapterDataObserver(new SourceObserver(this, firstSource));
    }

    private static SourceList createSources(ListAdapterBase firstSource, ListAdapterBase secondSource) {
        SourceList sources = new SourceList(2);
        sources.add(firstSource);
        sources.add(secondSource);
        return sources;
    }
}
