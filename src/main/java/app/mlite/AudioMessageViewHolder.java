package app.mlite;

/** Holder of an audio message's content view: its binding and the row it sits in. */
public final class AudioMessageViewHolder extends MessageContentHolder {
    public final AudioMessageHolder binding;
    public final AudioProgressHelper progressHelper;
    public final ListViewHolder row;
    /** The message whose voice clip the view shows, set each time the view is bound. */
    public UrlRow clip;

    public AudioMessageViewHolder(AudioMessageHolder binding, ComposerInternal composer,
            AudioProgressHelper progressHelper, ListViewHolder row) {
        super(null, composer, null, null);
        this.binding = binding;
        this.progressHelper = progressHelper;
        this.row = row;
    }
}
