package app.mlite;

/** Whether the picker's media has loaded, so a recreated view does not show the spinner again. */
public final class MediaPickerLoadState {
    /** The load's progress. */
    public static final class Tracker {
        public boolean loaded;
    }

    public final Tracker tracker = new Tracker();
}
