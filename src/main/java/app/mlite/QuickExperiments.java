package app.mlite;

/**
 * Quick experiment hooks: on the first run at a new app version the stored experiment values are
 * marked stale, so the next experiment fetch loads them again.
 */
public final class QuickExperiments {
    private static final QuickExperiments instance = new QuickExperiments();

    private QuickExperiments() {
    }

    public static QuickExperiments get() {
        return instance;
    }

    public void onFirstRun() {
        PrefsEditor edit = SharedPrefsProvider.open("quick_experiments").edit();
        edit.putBoolean("fetch_needed", true);
        edit.apply();
    }
}
