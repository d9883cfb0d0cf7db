/*
 * Collects the settings of a segmented control field by field; build() hands the builder to
 * SegmentedControlConfig, which copies every field and swaps null items for an empty list.
 */
package app.mlite;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Mutable fields of a SegmentedControlConfig, filled in before build().
 */
public final class SegmentedControlConfigBuilder {
    public List<?> items;
    public SegmentedControlListener listener;
    public Integer collectorId;
    public int selectedIndex;
    public int colorRes;
    public boolean scrollable;
    public boolean fillWidth;
    public ViewPager pager;

    public SegmentedControlConfig build() {
        return new SegmentedControlConfig(this);
    }
}
