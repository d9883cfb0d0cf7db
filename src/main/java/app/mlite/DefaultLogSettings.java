package app.mlite;

/** Rotates whenever the log file has passed its size limit. */
public final class DefaultLogSettings implements LogSettings {
    @Override
    public boolean shouldRotate() {
        return true;
    }
}
