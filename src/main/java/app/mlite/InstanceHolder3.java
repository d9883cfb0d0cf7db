package app.mlite;

/** The shared button colour resolver of the activity banner. */
public final class InstanceHolder3 {
    public static final ButtonColorResolver instance = new ButtonColorResolver();

    private InstanceHolder3() {
    }
}
