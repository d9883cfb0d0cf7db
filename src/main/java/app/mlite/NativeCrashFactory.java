/*
 * Builds the native crash detector from the config's report files, collector manager and
 * application context, adding the dump options and employee flag this factory holds.
 */
package app.mlite;

/** Makes the native crash collector with the dump options. */
public final class NativeCrashFactory implements ComponentFactory {
    public final NativeCrashOptions options;
    public final boolean isEmployee;

    public NativeCrashFactory(NativeCrashOptions options, boolean isEmployee) {
        this.options = options;
        this.isEmployee = isEmployee;
    }

    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new NativeCrashDetector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(),
                lacrimaConfig.application, options, isEmployee);
    }
}
