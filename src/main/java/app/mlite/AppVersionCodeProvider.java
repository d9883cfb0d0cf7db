package app.mlite;

/** The app's version code, as reports carry it. */
public final class AppVersionCodeProvider {
    private AppVersionCodeProvider() {
    }

    public static int getVersionCode() {
        return AppBuildInfo.getVersionCode();
    }
}
