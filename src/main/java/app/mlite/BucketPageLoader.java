/*
 * Takes a query result whose rows hold a page index in column 0 and text in column 1, and places
 * each text as a StoryTextContent page in the viewer adapter. Placement starts no earlier than the
 * page after the one shown now, and it advances by the gap between row indices plus one. A null or
 * empty result changes nothing.
 */
package app.mlite;

import androidx.viewpager.widget.ViewPager;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Inserts text content pages into the viewer adapter after the current page.
 */
public final class BucketPageLoader implements CursorCallback {
    public final StoryBinding binding;

    public BucketPageLoader(StoryBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onResult(Object result) {
        CursorRow cursor = (CursorRow) result;
        StoryViewerController agent = binding.viewerAgent.viewerPager;
        ViewPager pager = agent.pager;
        StoryPagerAdapter adapter = agent.adapter;

        if (cursor != null && cursor.moveToFirst()) {
            cursor.prepare();
            CQLResultSet resultSet = cursor.resultSet;
            int position0 = cursor.getPosition();
            int index = resultSet.getInteger(position0, 0);

            int offsetTarget = adapter.offset + index;
            // Example: offset 3, first index 2 and current page 0 give max(5, 1) = 5; with current
            // page 6 the result is 7.
            int requestedIndex = Math.max(offsetTarget, pager.getCurrentItem() + 1);

            int count = adapter.getCount();
            // An index equal to getCount() is accepted, so a page can land just past the last one;
            // larger indices are skipped.
            if (requestedIndex <= count) {
                cursor.prepare();
                int position1 = cursor.getPosition();
                String content = resultSet.getString(position1, 1);
                adapter.setContent(new StoryTextContent(content), requestedIndex);
            }

            while (cursor.moveToNext()) {
                cursor.prepare();
                int position2 = cursor.getPosition();
                int nextIndex = resultSet.getInteger(position2, 0);
                // A next index of 4 after 2 gives delta 3, moving 5 to 8; skipped rows still
                // advance requestedIndex.
                int delta = nextIndex - index + 1;
                index = nextIndex;
                requestedIndex += delta;

                int itemCount = adapter.getCount();
                if (requestedIndex <= itemCount) {
                    cursor.prepare();
                    int position3 = cursor.getPosition();
                    String content2 = resultSet.getString(position3, 1);
                    adapter.setContent(new StoryTextContent(content2), requestedIndex);
                }
            }
        }
    }

    @Override
    public final void onComplete() {
    }
}
