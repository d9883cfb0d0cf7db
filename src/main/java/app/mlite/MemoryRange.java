package app.mlite;

/** One mapped memory region in a watcher log: its address range, file offset and size. */
public final class MemoryRange {
    public long start;
    public long end;
    public long offset;
    public long size;
}
