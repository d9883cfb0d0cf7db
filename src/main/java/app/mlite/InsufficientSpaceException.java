package app.mlite;

/** The temp directory has too little free space for a copy of the content. */
public final class InsufficientSpaceException extends Exception {
    public final long requiredBytes;
    public final long usableBytes;

    public InsufficientSpaceException(long requiredBytes, long usableBytes) {
        super("Needs " + requiredBytes + " bytes, " + usableBytes + " usable");
        this.requiredBytes = requiredBytes;
        this.usableBytes = usableBytes;
    }
}
