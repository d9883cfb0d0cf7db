package app.mlite;

/** What marking the open thread read needs from its row: how far it was read and whether it may be marked. */
public final class MarkReadImplementation {
    public long readWatermark;
    public boolean canMarkRead;
    public boolean isSupportedThreadType;
}
