package app.mlite;

public final class FbAppConfig {
    /**
     * Filled lazily by GraphRequestFactory2, then shared by both request configs.
     */
    public static volatile String signature;
    public static final String signatureBase = StringUtils.concat("", 0L);
}
