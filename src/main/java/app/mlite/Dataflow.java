package app.mlite;

/**
 * The path that the rows of a query take to their receiver: the processor that hands them over.
 */
public final class Dataflow {
    public final DataflowProcessor processor;

    public Dataflow(DataflowProcessor processor) {
        this.processor = processor;
    }
}
