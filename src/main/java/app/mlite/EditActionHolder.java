package app.mlite;

/** The media picker's edit plugin: whether picked media can be edited before sending. */
public final class EditActionHolder {
    public final MediaPickerEditRegistry registry;

    public EditActionHolder(MediaPickerEditRegistry registry) {
        this.registry = registry;
    }

    public boolean isEditAvailable() {
        return registry != null && MediaPickerEditGates.isMultiSelectEnabled(registry.mediaPickerEdit);
    }

    /** Told that the picker can't show media yet because storage may not be read (source 1 entry, 2 selection). */
    public void notifyPermissionMissing(int source) {
        Logger.debug("EditActionHolder", "Media permission missing, source %d", Integer.valueOf(source));
    }
}
