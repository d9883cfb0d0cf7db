package app.mlite;

/**
 * Told when the user selects a segment of a MigSegmentedControl.
 */
public interface SegmentedControlListener {
    void onSegmentSelected(int index);
}
