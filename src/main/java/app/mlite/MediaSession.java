package app.mlite;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.R;

import com.ralteria.mlite.mediapicker.view.MediaPickerFragment;

/**
 * The composer's in-line media picker panel: a grid of the device's photos and videos under the
 * composer input, in the thread's colour (the default colour when the thread has none).
 */
public final class MediaSession implements Tab {
    public final Context context;
    public int color;
    /** The picker's fragment, made when the panel is first shown. */
    public MediaPickerFragment mediaFragment;
    /** The composer that the picked items are sent through. */
    public ComposerDelegate composer;

    public MediaSession(Context context, Integer color) {
        this.context = context;
        this.color = color != null ? color : context.getResources().getColor(R.color.composer_default_color, null);
    }

    @Override
    public Fragment getFragment() {
        if (mediaFragment == null) {
            MediaPickerConfigBuilder builder = new MediaPickerConfigBuilder();
            builder.colorTheme = color;
            // The keyboard entry point; a tap on an item selects it.
            builder.entryPoint = 0;
            builder.clickListenerType = 1;
            mediaFragment = MediaPickerFragment.newInstance(new MediaPickerConfig(builder));
            if (composer != null) {
                mediaFragment.selectionManager = new MediaPickerSelectionManager(context, composer);
            }
        }
        return mediaFragment;
    }

    @Override
    public void attach(ComposerDelegate composer) {
        this.composer = composer;
    }

    @Override
    public ViewProvider3 createScrollChecker() {
        return new DefaultScrollChecker();
    }

    @Override
    public void release() {
        mediaFragment = null;
    }
}
