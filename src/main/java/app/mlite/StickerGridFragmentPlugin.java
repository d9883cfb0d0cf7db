package app.mlite;

/**
 * The plugin of mlite.stickers.stickergridfragment.StickerGridFragmentInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class StickerGridFragmentPlugin {
    public final String id;
    public final StickerGridHost stickerGridHost;

    public StickerGridFragmentPlugin(String id, StickerGridHost stickerGridHost) {
        this.id = id;
        this.stickerGridHost = stickerGridHost;
    }
}
