package app.mlite;

/** Reads a boolean of the app's experiment config by its parameter number. */
public final class ConfigReader {
    private ConfigReader() {
    }

    public static boolean getBoolean(int param, boolean defaultValue) {
        return ExperimentConfig.get().getBoolean(1, (short) param, defaultValue);
    }
}
