package app.mlite;

/** Read and write calls made on the files of one directory. */
public final class DirectoryStats {
    public long numReads;
    public long numWrites;
}
