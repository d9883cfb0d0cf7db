/*
 * Holds mutable picker settings that the MediaPickerConfig constructor copies into final fields;
 * any field left unset keeps the default given here.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Collects the settings of a media picker. */
public final class MediaPickerConfigBuilder {
    public float aspectRatio = 1f;
    public int gridSpacingMargin;
    public int colorTheme;
    public int backgroundColor;
    public boolean includePhotos = true;
    public boolean includeGifs = true;
    public boolean includeVideos = true;
    public int loadBatchCount = 30;
    public int loadMaxCount = 300;
    /**
     * If left unset, this and entryPoint stay 0: a tap edits, and the picker counts as opened from
     * the keyboard.
     */
    public int clickListenerType;
    public ThreadKey threadKey;
    public int entryPoint;
    public String baseFragmentTag;
}
