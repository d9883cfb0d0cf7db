package app.mlite;

import android.content.Context;

/** The crop tool plugin of one media editor, as the registry builds it. */
public final class CropHolder {
    public final CropToolPlugin wrapper;

    public CropHolder(Context context, CropToolHost host) {
        this.wrapper = (CropToolPlugin) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_mediaedit_plugins_interfaces_croptool_MediaEditorCropToolInterfaceSpec",
                "MediaEditorCropTool", new Object[]{context, host});
    }
}
