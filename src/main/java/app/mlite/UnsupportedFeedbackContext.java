package app.mlite;

import android.os.Bundle;

/** A feedback context of a type that the report flow does not handle. */
public final class UnsupportedFeedbackContext extends ContextBundle {
    public UnsupportedFeedbackContext(Bundle args, int type) {
        super(args, type);
    }
}
