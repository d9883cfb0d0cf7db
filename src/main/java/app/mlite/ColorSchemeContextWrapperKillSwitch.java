package app.mlite;

/** Cached value of the colour-scheme context wrapper's kill switch (state 1 once resolved). */
public final class ColorSchemeContextWrapperKillSwitch {
    public static Boolean cachedBoolean;
    public static int cachedInt;

    private ColorSchemeContextWrapperKillSwitch() {
    }
}
