package app.mlite;

/** Told when the selected message's file row changes. */
public interface FileRowListener {
    void onFileRowChanged(FileRowApi fileRow);
}
