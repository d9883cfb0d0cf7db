/*
 * Pairs header-title resources with the adapter whose items the cursor handler replaces.
 */
package app.mlite;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder class for setting sections in {@link ThreadSettingsAdapter} by building up a list of
 * {@link ThreadListItem}.
 */
public final class ThreadSettingsSectionBuilder {
    public final Resources resources;
    public final ThreadSettingsAdapter adapter;

    public ThreadSettingsSectionBuilder(Resources resources, ThreadSettingsAdapter adapter) {
        this.resources = resources;
        this.adapter = adapter;
    }


    /**
     * Returns null for a null or empty section, and the same list when the header is empty.
     * Otherwise it returns a new list with the header first, so three rows plus a header give four
     * items.
     */
    public static List addHeader(List rows, String header) {
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(header)) {
            return rows;
        }
        final List cloned = new ArrayList<>(rows.size() + 1);
        cloned.add(new SectionHeaderItem(header));
        cloned.addAll(rows);
        return cloned;
    }
}
