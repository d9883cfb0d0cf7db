package app.mlite;

/** The header lines of an HTTP message, in order, as alternating names and values. */
public final class Headers {
    public final String[] namesAndValues;

    public Headers(HeadersBuilder builder) {
        this.namesAndValues = builder.namesAndValues.toArray(new String[0]);
    }

    /** The last value of the named header (names compare without case), or null. */
    public String get(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    public HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        java.util.Collections.addAll(builder.namesAndValues, namesAndValues);
        return builder;
    }
}
