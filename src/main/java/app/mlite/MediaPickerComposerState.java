/*
 * Holds the shared state of one media picker screen: the loader, config, dispatcher and callbacks
 * given at construction, a fresh load state, and public view and helper fields that start null for
 * other code to assign. The constructor takes the starting accent color from the config's
 * colorTheme and turns the config's entry point code into a name for logs. The static block builds
 * the storage permission request once, when the class is first loaded.
 */
package app.mlite;

import android.Manifest;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.mig.lite.text.MigConfigurableTextView;
import com.ralteria.mlite.R;

/** The state of one media picker screen: its views, its loader and adapter, and the permission it needs. */
public final class MediaPickerComposerState {
    /** Reading the device's media needs this permission. */
    public static final String[] READ_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Built once in the static block below from READ_PERMISSIONS, with the picker's storage title
     * and message strings and showRationale turned on.
     */
    public static final Permission REQUESTED_PERMISSIONS;

    static {
        ShareOptionsBuilder builder = new ShareOptionsBuilder();
        builder.permissions = READ_PERMISSIONS;
        builder.titleResId = R.string.media_picker_storage_title;
        builder.messageResId = R.string.media_picker_storage_message;
        builder.showRationale = true;
        REQUESTED_PERMISSIONS = builder.build();
    }

    public final LocalMediaLoader loader;
    public final MediaPickerConfig config;
    public final ActionDispatcher dispatcher;
    public final FragmentCallbacks callbacks;
    public final MediaPickerLoadState loadState = new MediaPickerLoadState();
    /** Names where the picker was opened from, in logs. */
    public final String entryPointName;
    public int accentColor;
    public MediaPickerSelectionManager selectionManager;
    public FragmentController fragmentController;
    public EditAction editAction;
    public ComposerButtonState adapter;
    public FrameLayout container;
    public ViewStub headerStub;
    public ViewStub permissionStub;
    public RecyclerView recyclerView;
    public View loadingView;
    public View emptyView;
    public MigConfigurableTextView actionButton;
    public AccentStyler styler;

    public MediaPickerComposerState(LocalMediaLoader loader, MediaPickerConfig config, ActionDispatcher dispatcher, FragmentCallbacks callbacks) {
        this.loader = loader;
        this.config = config;
        this.dispatcher = dispatcher;
        this.callbacks = callbacks;
        // Starts as the config's theme color; unlike the final config, this field can be
        // reassigned later.
        this.accentColor = config.colorTheme;
        // Entry point codes 0, 1 and 2 map to KEYBOARD, CAMERA and GALLERY; any other value, for
        // example 5, is logged as UNKNOWN.
        switch (config.entryPoint) {
            case 0:
                this.entryPointName = "KEYBOARD";
                break;
            case 1:
                this.entryPointName = "CAMERA";
                break;
            case 2:
                this.entryPointName = "GALLERY";
                break;
            default:
                this.entryPointName = "UNKNOWN";
                break;
        }
    }
}
