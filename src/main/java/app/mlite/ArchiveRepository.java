package app.mlite;

/** Access to the user's story archive, through the composer's services. */
public final class ArchiveRepository {
    public final ComposerServices services;

    public ArchiveRepository(ComposerServices services) {
        this.services = services;
    }
}
