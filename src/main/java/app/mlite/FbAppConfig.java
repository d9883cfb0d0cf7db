package app.mlite;

public final class FbAppConfig {
    /** The app id sent with crash reports and the error-reporting config. */
    public static final String appId = "mlite";

    /**
     * Filled lazily by GraphRequestFactory2, then shared by both request configs.
     */
    public static volatile String signature;
    public static final String signatureBase = StringUtils.concat("", 0L);
}
