/*
 * A fixed-size list of package-name strings, built from an array with Arrays.asList.
 */
package app.mlite;

import java.util.Arrays;
import java.util.List;

public final class KnownPackages {
    public static final List KNOWN_PACKAGES = Arrays.asList(new String[]{"com.facebook.lite", "com.facebook.auth.login", "com.facebook.lite"});
}
