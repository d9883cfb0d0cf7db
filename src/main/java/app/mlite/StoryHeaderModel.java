package app.mlite;

import android.content.Context;

/**
 * The binding model of a stories-and-active-now row: the row last bound and the key of the
 * person it stands for.
 */
public final class StoryHeaderModel {
    public final Context context;
    public OffsetRowReader row;
    public String recipientKey;

    public StoryHeaderModel(Context context) {
        this.context = context;
    }
}
