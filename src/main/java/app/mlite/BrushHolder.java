package app.mlite;

import android.content.Context;

/** The brush tool plugin of one media editor, as the registry builds it. */
public final class BrushHolder {
    public final MediaEditorBrushToolPlugin wrapper;

    public BrushHolder(Context context) {
        this.wrapper = (MediaEditorBrushToolPlugin) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_mediaedit_plugins_interfaces_brushtool_MediaEditorBrushToolInterfaceSpec",
                "MediaEditorBrushTool", new Object[]{context});
    }
}
