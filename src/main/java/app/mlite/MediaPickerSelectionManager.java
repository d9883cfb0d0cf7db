package app.mlite;

/** The selection of a media picker in which several items can be picked and sent together. */
public final class MediaPickerSelectionManager extends SelectionController {
}
