package app.mlite;

/** The process's memory use at one moment, in kilobytes. */
public final class MemoryContext {
    public final long javaHeapUsedKb;
    public final long javaHeapMaxKb;
    public final long nativeHeapAllocatedKb;

    public MemoryContext(long javaHeapUsedKb, long javaHeapMaxKb, long nativeHeapAllocatedKb) {
        this.javaHeapUsedKb = javaHeapUsedKb;
        this.javaHeapMaxKb = javaHeapMaxKb;
        this.nativeHeapAllocatedKb = nativeHeapAllocatedKb;
    }
}
