package app.mlite;

/**
 * A data only representation of the overflow accessory of the title bar.
 */
public final class ThreadSettingsAccessory {
    public final ThreadSettingsArgs args;

    /**
     * Holds the shared args rather than a copy, so later changes to them are visible.
     */
    public ThreadSettingsAccessory(ThreadSettingsArgs args) {
        this.args = args;
    }
}
