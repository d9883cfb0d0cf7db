package app.mlite;

/** Whether the thread last shown in the settings can be customised (its row's flag). */
public final class ThreadCustomizationState {
    public static final ThreadCustomizationState instance = new ThreadCustomizationState();

    public boolean customizationEnabled;
}
