package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** The media items selected in the picker, in the order they were picked. */
public class SelectionController {
    /** Told how many items are selected after each change. */
    public interface Listener {
        void onSelectionChanged(int count, boolean restored);
    }

    public final List<MediaItem> selectedItems = new ArrayList<>();
    /** The grid to refresh when the selection changes; null before the grid is shown. */
    public AdapterHolder adapterHolder;
    public Listener listener;
    public int selectedCount;

    /** Records the count and tells the listener; restored is true when re-applied after a configuration change. */
    public static void updateSelection(SelectionController controller, int count, boolean restored) {
        controller.selectedCount = count;
        Listener listener = controller.listener;
        if (listener != null) {
            listener.onSelectionChanged(count, restored);
        }
    }
}
