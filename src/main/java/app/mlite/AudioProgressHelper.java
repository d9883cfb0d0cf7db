package app.mlite;

import android.content.res.Resources;

/** The resources that an audio message's elapsed and total time are written with. */
public final class AudioProgressHelper {
    public final Resources resources;

    public AudioProgressHelper(Resources resources) {
        this.resources = resources;
    }
}
