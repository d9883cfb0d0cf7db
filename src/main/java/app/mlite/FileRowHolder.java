package app.mlite;

/** The file row of the selected message. */
public final class FileRowHolder {
    public FileRowApi fileRow;
}
