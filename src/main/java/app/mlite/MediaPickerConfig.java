package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * How a media picker looks and what it loads: cell aspect ratio and spacing, colors, which media,
 * how many at a time and in all, what a tap does (0 edit, 1 select), the conversation, where it
 * was opened from (0 keyboard, 1 camera, 2 gallery) and the fragment it returns to.
 */
public final class MediaPickerConfig {
    public final float aspectRatio;
    public final int gridSpacingMargin;
    public final int colorTheme;
    public final int backgroundColor;
    public final boolean includePhotos;
    public final boolean includeGifs;
    public final boolean includeVideos;
    public final int loadBatchCount;
    public final int loadMaxCount;
    public final int clickListenerType;
    public final ThreadKey threadKey;
    public final int entryPoint;
    public final String baseFragmentTag;

    public MediaPickerConfig(MediaPickerConfigBuilder builder) {
        this.aspectRatio = builder.aspectRatio;
        this.gridSpacingMargin = builder.gridSpacingMargin;
        this.colorTheme = builder.colorTheme;
        this.backgroundColor = builder.backgroundColor;
        this.includePhotos = builder.includePhotos;
        this.includeGifs = builder.includeGifs;
        this.includeVideos = builder.includeVideos;
        this.loadBatchCount = builder.loadBatchCount;
        this.loadMaxCount = builder.loadMaxCount;
        this.clickListenerType = builder.clickListenerType;
        this.threadKey = builder.threadKey;
        this.entryPoint = builder.entryPoint;
        this.baseFragmentTag = builder.baseFragmentTag;
    }
}
