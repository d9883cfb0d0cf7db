/*
 * Parses Cache-Control header lines into a fixed set of directives, and turns them back into a
 * header value. parse fills a CacheControlBuilder one directive at a time, and the constructor
 * copies the builder's fields. A directive left at the builder's defaults is false, or -1 for the
 * two time limits. FORCE_CACHE is built the same way when the class loads.
 */
package app.mlite;

/** The Cache-Control directives of a request or response. */
public final class CacheControl {
    /** Answers from the cache only, however stale the entry. */
    public static final CacheControl FORCE_CACHE;

    static {
        // FORCE_CACHE sets only-if-cached and the largest max-stale, so its toString is
        // "max-stale=2147483647, only-if-cached".
        CacheControlBuilder builder = new CacheControlBuilder();
        builder.onlyIfCached = true;
        builder.maxStaleSeconds = Integer.MAX_VALUE;
        FORCE_CACHE = new CacheControl(builder);
    }

    public final boolean noCache;
    public final boolean noStore;
    public final int maxAgeSeconds;
    public final int maxStaleSeconds;
    public final boolean onlyIfCached;
    public final boolean isPublic;
    public final boolean isPrivate;

    public CacheControl(CacheControlBuilder builder) {
        this.noCache = builder.noCache;
        this.noStore = builder.noStore;
        this.maxAgeSeconds = builder.maxAgeSeconds;
        this.maxStaleSeconds = builder.maxStaleSeconds;
        this.onlyIfCached = builder.onlyIfCached;
        this.isPublic = builder.isPublic;
        this.isPrivate = builder.isPrivate;
    }

    /** Reads every Cache-Control line of the headers; unknown directives are skipped. */
    public static CacheControl parse(Headers headers) {
        CacheControlBuilder builder = new CacheControlBuilder();
        // Names and values alternate in namesAndValues, so an even index holds a name and i + 1
        // holds its value. Names match regardless of case, and every matching line is read in
        // order.
        for (int i = 0; i < headers.namesAndValues.length; i += 2) {
            if (!"Cache-Control".equalsIgnoreCase(headers.namesAndValues[i])) {
                continue;
            }
            // Each comma-separated part is one directive. After an '=', the value is trimmed and
            // its quotes are dropped, so max-age="60" gives the directive max-age with the value
            // 60.
            for (String part : headers.namesAndValues[i + 1].split(",")) {
                String directive = part.trim();
                String value = null;
                int equals = directive.indexOf('=');
                if (equals != -1) {
                    value = directive.substring(equals + 1).trim().replace("\"", "");
                    directive = directive.substring(0, equals).trim();
                }
                // Locale.US keeps the lowercase match independent of the device locale.
                switch (directive.toLowerCase(java.util.Locale.US)) {
                    case "no-cache":
                        builder.noCache = true;
                        break;
                    case "no-store":
                        builder.noStore = true;
                        break;
                    case "max-age":
                        // A later max-age overwrites an earlier one, while flag directives can
                        // only turn on.
                        builder.maxAgeSeconds = seconds(value);
                        break;
                    case "max-stale":
                        // A bare max-stale means any staleness and is stored as Integer.MAX_VALUE.
                        builder.maxStaleSeconds = value == null ? Integer.MAX_VALUE : seconds(value);
                        break;
                    case "only-if-cached":
                        builder.onlyIfCached = true;
                        break;
                    case "public":
                        builder.isPublic = true;
                        break;
                    case "private":
                        builder.isPrivate = true;
                        break;
                    default:
                        break;
                }
            }
        }
        return new CacheControl(builder);
    }

    /**
     * Negative values clamp to 0, and values above Integer.MAX_VALUE clamp to it. A null or
     * non-numeric value makes parseLong throw, which gives -1, so the directive counts as unset.
     */
    private static int seconds(String value) {
        try {
            long seconds = Long.parseLong(value);
            return seconds > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.max(seconds, 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The header value, e.g. "no-cache, max-age=60"; empty when no directive is set. */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        if (noCache) {
            result.append("no-cache, ");
        }
        if (noStore) {
            result.append("no-store, ");
        }
        if (maxAgeSeconds != -1) {
            result.append("max-age=").append(maxAgeSeconds).append(", ");
        }
        if (isPrivate) {
            result.append("private, ");
        }
        if (isPublic) {
            result.append("public, ");
        }
        if (maxStaleSeconds != -1) {
            result.append("max-stale=").append(maxStaleSeconds).append(", ");
        }
        if (onlyIfCached) {
            result.append("only-if-cached, ");
        }
        // Every directive appends ", ", so the last two characters are cut off. If nothing was
        // appended, the result is empty.
        return result.length() == 0 ? "" : result.substring(0, result.length() - 2);
    }
}
