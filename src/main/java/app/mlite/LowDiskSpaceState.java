package app.mlite;

/**
 * What the low-disk-space check found: the free bytes of the data partition, when checked.
 */
public final class LowDiskSpaceState {
    public long freeBytes = -1;
    public long checkedAtMs;
}
