package app.mlite;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.mig.lite.text.MigConfigurableTextView;
import com.ralteria.mlite.common.threadkey.ThreadKey;

/** The selection of a media picker in which several items can be picked and sent together. */
public final class MediaPickerSelectionManager extends SelectionController {
    public Context context;
    /** Where the picked items are sent. */
    public ComposerDelegate delegate;
    /** Sends the selection. */
    public MigConfigurableTextView actionButton;
    /** The bar of the send (and edit) buttons. */
    public LinearLayout buttonBar;
    public EditActionHolder editActionHolder;
    /** Where the picker was opened from, for the editor (see MediaPickerFragment). */
    public int entrySource;
    public String baseFragmentTag;
    public ThreadKey threadKey;

    /** The selection of a picker shown under the composer: picked items go into its thread. */
    public MediaPickerSelectionManager(Context context, ComposerDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
        this.threadKey = delegate.threadKey;
        this.editActionHolder = new EditActionHolder((MediaPickerEditRegistry) PluginInterfaceFactory.createPluginForInterface(
                "com_facebook_mlite_mediapicker_plugins_interfaces_edit_MediaPickerEditInterfaceSpec", "MediaPickerEdit",
                new Object[]{new SettingsNavigator(context), threadKey}));
    }
}
