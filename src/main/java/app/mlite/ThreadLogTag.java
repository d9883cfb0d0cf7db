package app.mlite;

import java.io.File;

/**
 * One experiment store directory (sessioned or sessionless). Logger tags its per-thread debug lines
 * with this class's simple name.
 */
public final class ThreadLogTag {
    public final File dir;
    public final boolean secondary;

    public ThreadLogTag(File dir, boolean secondary) {
        this.dir = dir;
        this.secondary = secondary;
    }
}
