package app.mlite;

import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.List;

/**
 * What a MigSegmentedControl shows: its segments (SegmentedControlItem, or any object shown by its
 * text), the segment selected first, the pager it stays in step with, the indicator colour
 * resource (0 for the theme's accent), whether the segments scroll or fill the width, and the
 * style variant it was built for.
 */
public final class SegmentedControlConfig {
    public final List<?> items;
    public final SegmentedControlListener listener;
    public final Integer collectorId;
    public final int selectedIndex;
    public final int colorRes;
    public final boolean scrollable;
    public final boolean fillWidth;
    public final ViewPager pager;

    public SegmentedControlConfig(SegmentedControlConfigBuilder builder) {
        this.items = builder.items == null ? Collections.emptyList() : builder.items;
        this.listener = builder.listener;
        this.collectorId = builder.collectorId;
        this.selectedIndex = builder.selectedIndex;
        this.colorRes = builder.colorRes;
        this.scrollable = builder.scrollable;
        this.fillWidth = builder.fillWidth;
        this.pager = builder.pager;
    }
}
