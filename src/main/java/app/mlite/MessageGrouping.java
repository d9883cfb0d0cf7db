package app.mlite;

/** How a message joins its neighbours in the thread (same sender, close in time). */
public final class MessageGrouping {
    public final boolean followsPrevious;
    public final boolean groupedWithPrevious;
    public final boolean groupedWithNext;

    public MessageGrouping(boolean followsPrevious, boolean groupedWithPrevious, boolean groupedWithNext) {
        this.followsPrevious = followsPrevious;
        this.groupedWithPrevious = groupedWithPrevious;
        this.groupedWithNext = groupedWithNext;
    }

    public boolean followsPrevious() {
        return followsPrevious;
    }

    /** The time shows above a message that does not follow the previous one closely. */
    public boolean shouldShow() {
        return !followsPrevious;
    }
}
