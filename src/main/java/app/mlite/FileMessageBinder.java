package app.mlite;

/** The file content of a message item: its binding and the thumbnail load running for it. */
public final class FileMessageBinder extends MessageContentHolder {
    public final FileMessageHolder binding;
    /** The thumbnail load started for the bound message, or null; cancelled when the view is recycled. */
    public ImageRequestHandle handle;

    public FileMessageBinder(FileMessageHolder binding, ThreadParams threadParams, ComposerInternal composer,
            MessageRenderer renderer, MessageExtension extension) {
        super(threadParams, composer, renderer, extension);
        this.binding = binding;
    }
}
