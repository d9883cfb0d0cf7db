/*
 * Picks camera sizes by area. chooseClosestPreviewSize fits the largest rectangle of the requested
 * aspect ratio inside each candidate and returns the candidate where that rectangle is biggest.
 * chooseOptimalSize filters and sorts the video and photo candidates, then walks down from the
 * last, largest entry to the first size under a limit set by the quality level. The video size
 * fills both the first and third slots of the result. The other two choosers return null.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CameraSizeSelector implements SizeSelector {
    @Override
    public final SizeSelection chooseClosestPreviewSize(List list, int i, int i2, int i3) {
        // Requested aspect ratio as long side over short side, so orientation does not matter:
        // 1920x1080 gives about 1.78. i3 is not used.
        float max = ((float) Math.max(i, i2)) / Math.min(i, i2);
        int maxArea = 0;
        CameraSize best = null;
        for (CameraSize next : (List<CameraSize>) list) {
            int width = next.width;
            int height = next.height;
            float scaledWidth;
            float scaledHeight;
            // Fit the requested aspect ratio inside this size
            if (max < ((float) Math.max(width, height)) / Math.min(width, height)) {
                // The candidate is more elongated than the request, so its height limits the fit:
                // a 1.78 request inside 1920x800 (2.4) keeps height 800 and width about 1422.
                scaledHeight = height;
                scaledWidth = scaledHeight * max;
            } else {
                // Otherwise the width limits the fit: a 1.78 request inside 1024x768 (1.33) keeps
                // width 1024 and height 576.
                scaledWidth = width;
                scaledHeight = scaledWidth / max;
            }
            int area = (int) (scaledWidth * scaledHeight);
            // The strict comparison keeps the earliest size on ties. An empty list, or one where
            // every fitted area truncates to 0, leaves best null.
            if (area > maxArea) {
                maxArea = area;
                best = next;
            }
        }
        return new SizeSelection(best, null, null);
    }

    @Override
    public final SizeSelection chooseOptimalSize(List list, List list2, List list3, QualityLevel qualityLevel, QualityLevel qualityLevel2, int i, int i2, int i3) {
        // Video candidates are the sizes in list2 that also appear in list3, or all of list3 when
        // list2 is null or empty.
        ArrayList arrayList = new ArrayList();
        if (list2 != null && !list2.isEmpty()) {
            for (Object size : list2) {
                if (list3.contains(size)) {
                    arrayList.add(size);
                }
            }
        } else {
            arrayList.addAll(list3);
        }
        List sortedList = SizeFilter.apply(arrayList, SizeFilter.VIDEO_FILTER);
        // The code below treats the last element after this sort as the top choice and walks
        // toward index 0.
        Collections.sort(sortedList, new SizeAreaComparatorA(this));
        CameraSize photoSize = null;
        CameraSize videoSize = null;
        // A single candidate is taken at once, but the quality branches below overwrite it, so it
        // only survives a level other than HIGH, MEDIUM or LOW.
        if (sortedList.size() == 1) {
            videoSize = (CameraSize) sortedList.get(0);
        }
        // With no video candidates, get(size - 1) throws IndexOutOfBoundsException.
        if (qualityLevel2.equals(QualityLevel.HIGH)) {
            videoSize = (CameraSize) sortedList.get(sortedList.size() - 1);
        } else if (qualityLevel2.equals(QualityLevel.MEDIUM)) {
            CameraSize largest = (CameraSize) sortedList.get(sortedList.size() - 1);
            // Half the largest area: for 1920x1080 (2073600) the limit is 1036800, so the walk
            // stops at the first size from the top at or below it, such as 1280x720 (921600).
            int limit = largest.width * largest.height >> 1;
            // If no size is small enough, the loop ends holding the size at index 0.
            for (int index = sortedList.size() - 1; index >= 0; index--) {
                videoSize = (CameraSize) sortedList.get(index);
                if (videoSize.width * videoSize.height <= limit) {
                    break;
                }
            }
        } else if (qualityLevel2.equals(QualityLevel.LOW)) {
            CameraSize largest = (CameraSize) sortedList.get(sortedList.size() - 1);
            // A third of the largest area: 1920x1080 gives 691200, so 1280x720 is passed over and
            // 960x540 (518400) qualifies.
            int limit = largest.width * largest.height / 3;
            for (int index = sortedList.size() - 1; index >= 0; index--) {
                videoSize = (CameraSize) sortedList.get(index);
                if (videoSize.width * videoSize.height <= limit) {
                    break;
                }
            }
        }
        // Photo candidates come from list; if the photo filter removes all of them, the unfiltered
        // list is used instead.
        List sortedList2 = SizeFilter.apply(list, SizeFilter.PHOTO_FILTER);
        ArrayList arrayList2 = new ArrayList(sortedList2);
        if (arrayList2.isEmpty()) {
            arrayList2.addAll(list);
        }
        Collections.sort(arrayList2, new SizeAreaComparatorB(this));
        if (qualityLevel.equals(QualityLevel.HIGH)) {
            photoSize = (CameraSize) arrayList2.get(arrayList2.size() - 1);
        } else if (qualityLevel.equals(QualityLevel.MEDIUM)) {
            for (int index = arrayList2.size() - 1; index >= 0; index--) {
                photoSize = (CameraSize) arrayList2.get(index);
                // Takes the largest photo at or below 2097152 pixels: 1920x1080 (2073600)
                // qualifies and 2560x1440 does not. If none qualify, the smallest is kept.
                if (photoSize.width * photoSize.height <= 2097152) {
                    break;
                }
            }
        } else if (qualityLevel.equals(QualityLevel.LOW)) {
            for (int index = arrayList2.size() - 1; index >= 0; index--) {
                photoSize = (CameraSize) arrayList2.get(index);
                // Same walk with a limit of 1048576 pixels: 1280x720 (921600) qualifies and
                // 1920x1080 does not.
                if (photoSize.width * photoSize.height <= 1048576) {
                    break;
                }
            }
        }
        return new SizeSelection(videoSize, photoSize, videoSize);
    }

    @Override
    public final SizeSelection chooseVideoSize(List list, List list2, QualityLevel qualityLevel, int i, int i2, int i3) {
        return null;
    }

    @Override
    public final SizeSelection chooseCaptureSize(List list, List list2, QualityLevel qualityLevel, int i, int i2, int i3) {
        return null;
    }
}
