package app.mlite;

/**
 * A step of error reporting set up in three phases of the Lacrima config: early Java init
 * (onStart), early native init (onStop) and later init (onInit).
 */
public interface ReportSenderHook {
    void onStart(LacrimaConfig lacrimaConfig);

    void onStop(LacrimaConfig lacrimaConfig);

    void onInit(LacrimaConfig lacrimaConfig);
}
