package app.mlite;

/** An app state that CPU use is judged in: its name and the share of one core above which the app counts as spinning. */
public final class SpinState {
    public final String name;
    public final double maxCpuShare;

    public SpinState(String name, double maxCpuShare) {
        this.name = name;
        this.maxCpuShare = maxCpuShare;
    }
}
