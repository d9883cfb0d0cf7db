/*
 * Reads the seen-heads experiment flags from ExperimentConfig and logs their values once when the
 * class loads.
 */
package app.mlite;

public final class SeenHeadsExperiments {
    public static boolean isEnabled() {
        ServiceLocator2.get();
        ServiceLocator2.get();
        // If the gate is false, this returns false without logging exposure. Otherwise exposure is
        // logged and the second flag, which defaults to false, decides.
        if (!ExperimentConfig.getInstance().getBoolean(1, (short) -32738, true)) {
            return false;
        }
        ExperimentExposureLogger.log(ExperimentConfig.getInstance(), 1, false, 12);
        return ExperimentConfig.getInstance().getBoolean(1, (short) -32744, false);
    }

    public static boolean isThreadViewPrecomputeOnWrite() {
        return ExperimentConfig.getInstance().getBoolean(1, (short) -32716, false);
    }

    public static boolean isPrecomputeEnabled() {
        // Precompute needs both the enabled check, which logs exposure, and a nonzero value from
        // getInt(54, 0).
        return isEnabled() && ExperimentConfig.getInstance().getInt(54, 0) != 0;
    }

    static {
        // Runs once at class load. Because it calls isEnabled, an exposure can be logged here
        // before any caller asks. The thread-view precompute-on-write value comes from
        // isThreadViewPrecomputeOnWrite.
        Logger.info("SeenHeadsQE", "Seen Heads: is_enabled=%s, is_inbox_facepile_view=%s, is_inbox_load_participants=%s, is_inbox_precompute_on_read=%s, is_inbox_precompute_on_write=%s, inbox_bindutil_strategy=%s, is_thread_view_facepile_view=%s, is_thread_view_precompute_on_read=%s, is_thread_view_precompute_on_write=%s, thread_view_bindutil_strategy=%s, build=%s", Boolean.valueOf(isEnabled()), Boolean.valueOf(ExperimentConfig.getInstance().getBoolean(1, (short) -32734, true)), Boolean.valueOf(ExperimentConfig.getInstance().getBoolean(1, (short) -32732, false)), Boolean.valueOf(ExperimentConfig.getInstance().getBoolean(1, (short) -32730, false)), Boolean.valueOf(ExperimentConfig.getInstance().getBoolean(1, (short) -32728, false)), Integer.valueOf(ExperimentConfig.getInstance().getInt(22, 0)), Boolean.valueOf(ExperimentConfig.getInstance().getBoolean(1, (short) -32720, true)), Boolean.valueOf(ExperimentConfig.getInstance().getBoolean(1, (short) -32718, false)), Boolean.valueOf(isThreadViewPrecomputeOnWrite()), Integer.valueOf(ExperimentConfig.getInstance().getInt(54, 0)), "omnistore");
    }
}
