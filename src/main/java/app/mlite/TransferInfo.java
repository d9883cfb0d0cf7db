package app.mlite;

/** One chunk of an upload: where it starts in the file, its length and how often it was tried. */
public final class TransferInfo {
    public final long offset;
    public final long length;
    public final int attempt;

    public TransferInfo(long offset, long length, int attempt) {
        this.offset = offset;
        this.length = length;
        this.attempt = attempt;
    }

    /** The same chunk, tried once more. */
    public TransferInfo retry() {
        return new TransferInfo(this.offset, this.length, this.attempt + 1);
    }

    @Override
    public String toString() {
        return "TransferInfo{offset=" + this.offset + ", length=" + this.length + ", attempt=" + this.attempt + "}";
    }
}
