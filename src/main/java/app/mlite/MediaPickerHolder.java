/*
 * Holds a MediaPickerInterface plugin in one final field set at construction.
 */
package app.mlite;

public final class MediaPickerHolder {
    public final MediaPickerInterface plugin;

    public MediaPickerHolder(MediaPickerInterface plugin) {
        this.plugin = plugin;
    }
}
