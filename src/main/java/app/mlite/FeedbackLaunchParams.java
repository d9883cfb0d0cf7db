/*
 * Wraps the feedback launch bundle and reads its story location back as an enum.
 */
package app.mlite;

import android.os.Bundle;

public final class FeedbackLaunchParams {
    public final Bundle launchParams;

    public FeedbackLaunchParams(final Bundle launchParams) {
        this.launchParams = launchParams;
    }

    public final StoryLocation getStoryLocation() {
        StoryLocation[] allLocations = StoryLocation.values();
        long value = this.launchParams.getLong("story_location", 0L);
        Preconditions.checkArgument(value != 0L, String.format("Retrieving %s from bundle failed", "story_location"));
        // The stored long indexes StoryLocation.values() directly. A missing key or a value of 0
        // fails the precondition first.
        return allLocations[(int) value];
    }
}
