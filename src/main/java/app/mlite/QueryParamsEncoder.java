package app.mlite;

/** Encodes a parameter group as JSON text. */
public final class QueryParamsEncoder {
    private QueryParamsEncoder() {
    }

    /** capacity is the size the text is expected to have. */
    public static String encode(QueryParams params, int capacity) {
        return JsonEncoder.getInstance().encode(params);
    }
}
