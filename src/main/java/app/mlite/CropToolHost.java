package app.mlite;

/** The media editor that hosts the crop tool plugin. */
public interface CropToolHost extends MediaEditorHost {
}
